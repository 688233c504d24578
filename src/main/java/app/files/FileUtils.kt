/*
 * Deletes a directory tree bottom-up: each call empties one directory, recursing into
 * subdirectories, then removes the directory itself, and the Boolean result reports success up the
 * recursion.
 */
package app.files

import java.io.File

class FileUtils {

    companion object DirectoryDeleter {

        // 删除文件夹-递归删除
        fun deleteDirectory(path:String):Boolean {
            // A trailing separator is added only if missing, so "a/b" and "a/b/" name the same
            // directory.
            val test = if(!path.endsWith(File.separator))
            {
                path + File.separator;
            }else{
                path;
            }
            var dir = File(test)
            var flag = true
            // 删除文件夹下的所有文件和文件夹
            if(dir.exists() && dir.isDirectory){
                // Stops at the first entry that fails to delete; entries already removed stay
                // removed.
                for( file in dir.listFiles()){
                    // 删除文件夹中的文件
                    if(file.isFile){
                        // 删除单个文件
                        flag = if(file.exists() && file.isFile){
                            file.delete()
                        }else{
                            false
                        }
                        if(flag == false) break
                    } else if(file.isDirectory){
                        // 递归调用删除目录方法
                        flag = deleteDirectory(file.absolutePath)
                        if(flag == false) break
                    }
                }
                if(flag == false) return false
                // 删除当前目录
                if(dir.delete()) return true else return false
            }else{
                // A missing path or a plain file is not deleted and yields false.
                return false
            }
        }
    }
}
