/*
 * Handles both halves of a pick-and-compress flow for LubanCompressActivity. onResult records the
 * picked image's path, derives outputFormat from its MIME type, copies it into format and builds
 * the original-image label. onSuccess takes Luban's output file and either keeps it or re-encodes
 * it into format. It stores the path in resultPath, compressedPath and compressedFiles, builds the
 * compressed label and starts LubanSaveToGalleryThread. Both callbacks share fields on the
 * activity, and onSuccess reads format at the moment it runs; onError only closes the progress
 * dialog.
 */
package app.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.LubanCompressActivity
import java.io.File
import java.io.IOException
import java.text.DecimalFormat

/**
 * 处理压缩结果的监听器类
 * 实现了 OnCompressListener 和 OnResultCallbackListener 接口
 * 用于处理图片压缩完成后的回调逻辑和图片选择完成后的回调逻辑
 * @property activity LubanCompressActivity 实例，用于访问和操作相关 UI 元素和数据
 */
class CompressResultListener( private val activity: LubanCompressActivity
) : OnCompressListener, OnResultCallbackListener<LocalMedia> {

    /**
     * 当压缩成功后被调用
     * @param file 压缩完成后的文件对象，如果为 null 则不做任何处理
     * 此方法会根据不同的图片压缩格式将压缩后的文件保存到特定路径，并更新相关 UI 元素
     */
    override fun onSuccess(index: Int, file: File?) {
        if (file != null) {
            // When the target format matches the source format, Luban's output file is used
            // directly with no re-encoding.
            if (activity.outputFormat == activity.format) {
                activity.resultPath = file.absolutePath
            } else if(activity.format == Bitmap.CompressFormat.JPEG) {
                // For a different target format, Luban's output is decoded and re-encoded as JPEG
                // at quality 90 into the app's external Pictures folder under a generated name.
                val baseFilePath = activity.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?.path + File.separator + DateUtils.getCreateFileName() + ".jpg"
                val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
                var outputStream: java.io.BufferedOutputStream? = null
                try {
                    outputStream = java.io.BufferedOutputStream(java.io.FileOutputStream(baseFilePath))
                    // The stream is flushed only if compress reports success, and it is closed in
                    // finally either way.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        outputStream.flush()
                    }
                } catch (exception: IOException) {
                    // A write failure closes the dialog and ends here, so no missing file is shown
                    // or saved as the result.
                    exception.printStackTrace()
                    activity.progressDialog?.dismiss()
                    return
                } finally {
                    // Recycling in finally frees the decoded pixels on both the success path and
                    // the IOException path.
                    bitmap.recycle()
                    outputStream?.close()
                }
                // This line is reached only when no IOException occurred, so resultPath points at
                // the newly written file.
                activity.resultPath = baseFilePath
            } else if(activity.format == Bitmap.CompressFormat.PNG) {
                val baseFilePath = activity.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?.path + File.separator + DateUtils.getCreateFileName() + ".png"
                val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
                var outputStream: java.io.BufferedOutputStream? = null
                try {
                    outputStream = java.io.BufferedOutputStream(java.io.FileOutputStream(baseFilePath))
                    // Android ignores the quality value for PNG, which is lossless.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                        outputStream.flush()
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    activity.progressDialog?.dismiss()
                    return
                } finally {
                    bitmap.recycle()
                    outputStream?.close()
                }
                activity.resultPath = baseFilePath
            } else if(activity.format == Bitmap.CompressFormat.WEBP) {
                val baseFilePath = activity.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?.path + File.separator + DateUtils.getCreateFileName() + ".webp"
                val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
                var outputStream: java.io.BufferedOutputStream? = null
                try {
                    outputStream = java.io.BufferedOutputStream(java.io.FileOutputStream(baseFilePath))
                    // This follows the same steps as the JPEG and PNG branches, with the image
                    // encoded as WEBP.
                    if (bitmap.compress(Bitmap.CompressFormat.WEBP, 90, outputStream)) {
                        outputStream.flush()
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    activity.progressDialog?.dismiss()
                    return
                } finally {
                    bitmap.recycle()
                    outputStream?.close()
                }
                activity.resultPath = baseFilePath
            }

            // If format is none of the three and differs from outputFormat, activity.resultPath
            // keeps its earlier value.
            activity.outputFile = File(activity.resultPath!!)

            // compressedFiles is nullable; when there is no list, the path is still kept in
            // compressedPath.
            activity.compressedFiles?.add(File(activity.resultPath!!))
            activity.compressedPath = activity.resultPath

            // The result is decoded again only to read its width and height for the label.
            val compressedBitmap: Bitmap = BitmapFactory.decodeFile(activity.compressedPath)

            // The pattern allows up to two decimals and drops trailing zeros: 512.0 gives "512"
            // and 245.504 gives "245.5".
            val df = DecimalFormat("0.##")
            // Bytes to KB, then to M below: 2,560,000 bytes gives 2500 KB, shown as "2.44M".
            val size: Double = (activity.outputFile?.length() ?: 0) / 1024.0

            var imgSize: Double
            var unit: String
            when {
                // The comparison is strictly greater: exactly 1024 KB stays "1024kb", while 1025
                // KB becomes "1M".
                size > 1024 -> {
                    imgSize = size / 1024
                    unit = "M"
                }
                else -> {
                    imgSize = size
                    unit = "kb"
                }
            }
            activity.progressDialog?.dismiss()
            // For example, an 800x600 JPEG of 251,392 bytes (245.5 KB) gives "压缩图片jpg: 800X600
            // 245.5kb " with a trailing space.
            activity.compressedText = StringBuilder().append("压缩图片")
                .append(when(activity.format){
                    Bitmap.CompressFormat.JPEG -> "jpg"
                    Bitmap.CompressFormat.PNG -> "png"
                    Bitmap.CompressFormat.WEBP -> "webp"
                    else -> "png"
                })
                .append(": ")
                .append(compressedBitmap.width)
                .append('X')
                .append(compressedBitmap.height)
                .append(' ')
                .append(df.format(imgSize))
                .append(unit).toString()+" "
            activity.showCompressed()
            activity.binding?.iconImageEdit?.visibility = View.VISIBLE
            // The gallery save happens on LubanSaveToGalleryThread so it does not block this
            // callback.
            activity.showCompressed = false
            LubanSaveToGalleryThread(activity).start()
        }
    }

/**
 * 处理图片选择完成后的回调
 * @param result 选择的媒体文件列表，可能为空
 * 此方法会根据选择的图片更新相关 UI 元素展示原始图片的信息
 */
override fun onResult(result: ArrayList<LocalMedia>?) {
            // Expects a non-null list with at least one item; only the first item is read.
            activity.selectedMedia = result
            activity.originalPath = result!![0].availablePath
            val mimeType = activity.selectedMedia?.get(0)?.mimeType
            // The checks are case-sensitive; a null MIME type or any other type leaves
            // outputFormat at its earlier value.
            if (mimeType.equals("image/jpeg", false)) {
                activity.outputFormat = Bitmap.CompressFormat.JPEG
            } else if (mimeType.equals("image/png", false)) {
                activity.outputFormat = Bitmap.CompressFormat.PNG
            } else if (mimeType.equals("image/webp", false)) {
                activity.outputFormat = Bitmap.CompressFormat.JPEG
            }
            // format starts equal to outputFormat, so onSuccess keeps the compressed file
            // as is unless format is changed first; the original-format option shows it.
            activity.format = activity.outputFormat
            activity.binding?.radioButtonOne?.isChecked = true
            // Same size rule as the compressed result: bytes to KB, then M above 1024 KB.
            val size: Double = (activity.selectedMedia?.get(0)?.size ?: 0) / 1024.0
            // A missing width or height falls back to 0 in the label.
            val width = activity.selectedMedia?.get(0)?.width ?: 0
            val height = activity.selectedMedia?.get(0)?.height ?: 0
            val df = DecimalFormat("0.##")
            var imgSize: Double
            var unit: String
            when {
                size > 1024 -> {
                    imgSize = size / 1024
                    unit = "M"
                }
                else -> {
                    imgSize = size
                    unit = "kb"
                }
            }
            // This label uses outputFormat, the source type, rather than format.
            activity.originalText = StringBuilder().append("原始图片")
                .append(when(activity.outputFormat){
                    Bitmap.CompressFormat.JPEG -> "jpg"
                    Bitmap.CompressFormat.PNG -> "png"
                    Bitmap.CompressFormat.WEBP -> "webp"
                    else -> "png"
                })
                .append(": ")
                .append(width)
                .append('X')
                .append(height)
                .append(' ')
                .append(df.format(imgSize))
                .append(unit).toString()+" "
            activity.showOriginal()
            activity.binding?.iconImage?.visibility = View.GONE
            activity.binding?.captionText?.visibility = View.GONE
}

    /**
     * 压缩任务开始时调用
     */
    override fun onStart() {

    }

    /**
     * 压缩出错时调用
     */
    override fun onError(index: Int, e: Throwable?) {
        // Only the dialog is closed; resultPath and both labels keep their earlier values.
        activity.progressDialog?.dismiss()

    }

    /**
     * 操作被取消时调用
     */
    override fun onCancel() {

    }

}
