/*
 * Copies a file's bytes into the public Downloads folder, on Android 10 and later through a
 * MediaStore Downloads entry and before that by writing straight into the Downloads directory; any
 * exception is printed and reported as false.
 */
package app.files;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Puts a copy of a file into the public Downloads folder. */
public final class FileDownloader {
    private FileDownloader() {
    }

    /** True when the copy named name was written. */
    public static boolean fileToDownLoad(Context context, String path, String name) {
        try (InputStream in = new FileInputStream(path)) {
            OutputStream out;
            // Q is API 29: from there the file is registered in MediaStore with its display name
            // and relative path, and the resolver opens a stream to the new entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                // A null Uri means the provider refused the insert; the input stream is still
                // closed by try-with-resources.
                if (uri == null) {
                    return false;
                }
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // The result of mkdirs is not checked; if the folder cannot be made, the
                // FileOutputStream throws and the method returns false.
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, name));
            }
            // Wrapping out here closes it on both branches, even when the copy throws midway.
            try (OutputStream target = out) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream; a 20000-byte file goes over as 8192, 8192 and
                // 3616 bytes.
                while ((read = in.read(buffer)) > 0) {
                    target.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
