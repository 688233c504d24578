/*
 * Pairs a font's display name with its path, both set in the constructor and read through getters,
 * with no setters.
 */
package com.valsanor.photocompression.entity;

public class FontItem {

    private String mFontName;
    private String mFontPath;

    public FontItem(String fontName, String fontPath) {
        this.mFontName = fontName;
        this.mFontPath = fontPath;
    }

    public String getFontName() {
        return this.mFontName;
    }

    public String getFontPath() {
        return this.mFontPath;
    }
}
