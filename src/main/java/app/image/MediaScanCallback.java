/*
 * Holds the extension and source file of a pre-Android 10 save until the media scanner finishes,
 * then appends a FileShowBean for the scanned Uri to MediaSaver.savedImages.
 */
package app.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.compress.easy.imgcompress.bean.FileShowBean;

import java.io.File;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public final String format;
    public final File file;

    public MediaScanCallback(String format, File file) {
        this.format = format;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FileShowBean fileShowBean = new FileShowBean();
        fileShowBean.setUri(uri);
        fileShowBean.setFormat(this.format);
        fileShowBean.setFileName(this.file.getName());
        // The size is read from the source file at the moment the scan completes.
        fileShowBean.setSize(this.file.length());
        MediaSaver.savedImages.add(fileShowBean);
    }
}
