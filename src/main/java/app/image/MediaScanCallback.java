package app.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.compress.easy.imgcompress.bean.FileShowBean;

import java.io.File;
import java.util.Objects;

/**
 * Records a saved image once the media scanner has finished with it. Name and size come from the
 * source file passed in, not from the scanned copy.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public final String format;
    public final File file;

    public MediaScanCallback(String str, File file) {
        this.format = str;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        String format = this.format;
        File file = this.file;
        Objects.toString(uri);
        FileShowBean fileShowBean = new FileShowBean();
        fileShowBean.setUri(uri);
        fileShowBean.setFormat(format);
        fileShowBean.setFileName(file.getName());
        fileShowBean.setSize(file.length());
        MediaSaver.savedImages.add(fileShowBean);
    }
}
