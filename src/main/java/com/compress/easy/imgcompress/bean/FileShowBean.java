package com.compress.easy.imgcompress.bean;

import android.net.Uri;

/** An image that the app saved to the gallery: where it is, its name, size in bytes and extension. */
public class FileShowBean {
    private Uri uri;
    private String fileName;
    private long size;
    private String format;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
