/*
 * Copies an image file into the shared Pictures folder under the app's directory string and
 * records each copy as a FileShowBean in the static savedImages list. On Android 10 and later it
 * inserts a pending MediaStore row, streams the file into it, then clears the pending flag, and
 * any failure deletes the row. On older versions it copies the file straight to public storage and
 * asks the media scanner to index it. MediaScanCallback adds the list entry only when that scan
 * finishes, so the entry can appear after saveImage has already returned true.
 */
package app.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.utils.DateUtils;

import com.valsanor.photocompression.R;
import com.compress.easy.imgcompress.bean.FileShowBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

public final class MediaSaver {

    /**
     * The list is shared by all saves and callers. The pre-10 path adds to it later from the scan
     * callback, not during saveImage.
     */
    public static ArrayList<FileShowBean> savedImages = new ArrayList<>();

    public static boolean saveImage(Context context, File inputFile) {
        boolean saved = false;

        if (inputFile == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The extension keeps its dot, so photo.jpg gives .jpg, and a name with no dot gives
            // an empty string.
            String fileType = "";
            if (inputFile.getName() != null && inputFile.getName().contains("."))
                fileType = inputFile.getName().substring(inputFile.getName().lastIndexOf("."));
            Uri insert = null;
            try {
                Uri uri;
                // Uses the primary external volume when it is mounted, otherwise the internal one.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }
                ContentValues contentValues = createContentValues(context, fileType);
                // The new row is inserted as pending, so other apps do not see it until the flag
                // is cleared below.
                insert = context.getContentResolver().insert(uri, contentValues);
                ContentResolver contentResolver = context.getContentResolver();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    if (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.Q) {
                        try (OutputStream out = contentResolver.openOutputStream(insert)) {
                            Files.copy(inputFile.toPath(), out);
                        }
                    }
                }

                // The values are cleared first so that the update rewrites only the pending flag
                // and leaves the name and path set at insert.
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(insert, contentValues, null, null);
                FileShowBean fileShowB1 = new FileShowBean();
                fileShowB1.setUri(insert);
                fileShowB1.setFormat(fileType);
                fileShowB1.setFileName(inputFile.getName());
                fileShowB1.setSize(inputFile.length());
                // Reached only if every step above succeeded; any exception leaves saved false,
                // adds nothing to the list and removes the pending row.
                savedImages.add(fileShowB1);
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
                if (insert != null) {
                    // Deletes the half-made row so that no empty pending entry is left in the
                    // media store.
                    context.getContentResolver().delete(insert, null, null);
                }
            }
        }else {
            FileInputStream fileInputStream=null;
            BufferedOutputStream bos=null;
            String fileType = "";
            if (inputFile.getName() != null && inputFile.getName().contains("."))
                fileType = inputFile.getName().substring(inputFile.getName().lastIndexOf("."));
            File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Target is Pictures/<directory string>/ plus DateUtils.getCreateFileName() and the extension.
            File rootOutPutFile=new File(outputDir, context.getResources().getString(R.string.directory)+File.separator + DateUtils.getCreateFileName() + fileType);

            try {
                if (!rootOutPutFile.exists()) {
                    // Creates any missing parent folders first, because createNewFile throws when
                    // the parent does not exist.
                    rootOutPutFile.getParentFile().mkdirs();
                    rootOutPutFile.createNewFile();
                }
                fileInputStream = new FileInputStream(inputFile);
                bos = new BufferedOutputStream(new FileOutputStream(rootOutPutFile));
                byte[] buffer = new byte[1024];
                int i;
                // Copies in 1 KB chunks until read returns -1 at end of file.
                while ((i = fileInputStream.read(buffer)) > 0) {
                    bos.write(buffer, 0, i);
                }

                // Scanning is asynchronous, so saved becomes true as soon as the scan is
                // requested, not when it completes.
                MediaScannerConnection.scanFile(context,
                        new String[]{rootOutPutFile.getAbsolutePath()},
                        new String[]{"image/*"},
                        new MediaScanCallback(fileType, inputFile));
                saved=true;
            }catch (Exception exception){
                exception.printStackTrace();
            }finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (bos!=null){
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return saved;
    }

    /**
     * Builds the values for a pending image row: a generated display name with the given
     * extension, the Pictures/<directory> relative path, and current-time stamps in milliseconds.
     * It is used only from the Android 10 branch, where RELATIVE_PATH and IS_PENDING exist.
     */
    public static ContentValues createContentValues(Context context, String fileType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName() + fileType);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.directory));
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        return contentValues;
    }


}
