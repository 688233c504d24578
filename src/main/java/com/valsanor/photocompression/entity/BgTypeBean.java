/*
 * Holds one background option for a picker: a label, a numeric type, a selected flag, and extras
 * that depend on the constructor used. The extras are ratio dimensions, pixel dimensions, three
 * display strings, an integer source, or a string source with a path. Each constructor fills only
 * its own extras and leaves the rest at Java defaults (null, 0, 0f), so callers should read only
 * the fields their chosen constructor set.
 */
package com.valsanor.photocompression.entity;

public class BgTypeBean {

    /**
     * Type codes for comparison with the type field; NO_BG matches the value the no-argument
     * constructor assigns.
     */
    public static final int CHUN_BG = 2;
    public static final int NO_BG = 0;
    public static final int OTHER_BG = 2;
    private String displayText1;
    private String displayText2;
    private String displayText3;
    private int heightPx;
    private float heightRatio;
    /**
     * Starts false, so constructors that take no selection argument leave the option unselected.
     */
    private boolean isSelect = false;
    private String path;
    private String src;
    private int srcInt;
    private String text;
    private int type;
    private int widthPx;
    private float widthRatio;

    /**
     * The selection flag arrives boxed and is unboxed with booleanValue, so a null argument throws
     * NullPointerException; this holds for every constructor taking a Boolean.
     */
    public BgTypeBean(String text, int type, Boolean select) {
        this.text = text;
        this.type = type;
        this.isSelect = select.booleanValue();
    }

    /**
     * Stores width and height as float proportions; widthPx and heightPx stay 0.
     */
    public BgTypeBean(String text, int type, Boolean select, float widthRatio, float heightRatio) {
        this.text = text;
        this.type = type;
        this.isSelect = select.booleanValue();
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * Stores pixel dimensions; the ratio fields stay 0f.
     */
    public BgTypeBean(String text, int type, Boolean select, int widthPx, int heightPx) {
        this.text = text;
        this.type = type;
        this.isSelect = select.booleanValue();
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    public BgTypeBean(String text, int type, Boolean select, String displayText1, String displayText2, String displayText3) {
        this.text = text;
        this.type = type;
        this.isSelect = select.booleanValue();
        this.displayText1 = displayText1;
        this.displayText2 = displayText2;
        this.displayText3 = displayText3;
    }

    /**
     * Sets only an integer source; src and path stay null and isSelect stays false.
     */
    public BgTypeBean(String text, int type, int srcInt) {
        this.text = text;
        this.type = type;
        this.srcInt = srcInt;
    }

    public BgTypeBean(String text, int type, String src, String path) {
        this.text = text;
        this.type = type;
        this.src = src;
        this.path = path;
    }

    /**
     * Type 0 equals NO_BG; text and every extra stay null or zero.
     */
    public BgTypeBean() {
        this.type = 0;
        this.isSelect = false;
    }

    public String getDisplayText1() {
        return this.displayText1;
    }

    public String getDisplayText2() {
        return this.displayText2;
    }

    public String getDisplayText3() {
        return this.displayText3;
    }

    public int getHeightPx() {
        return this.heightPx;
    }

    public float getHeightRatio() {
        return this.heightRatio;
    }

    public String getPath() {
        return this.path;
    }

    public String getSrc() {
        return this.src;
    }

    public int getSrcInt() {
        return this.srcInt;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public int getWidthPx() {
        return this.widthPx;
    }

    public float getWidthRatio() {
        return this.widthRatio;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setDisplayText1(String displayText1) {
        this.displayText1 = displayText1;
    }

    public void setDisplayText2(String displayText2) {
        this.displayText2 = displayText2;
    }

    public void setDisplayText3(String displayText3) {
        this.displayText3 = displayText3;
    }

    public void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    /**
     * The int argument widens to the float field, so this setter can only store whole-number
     * ratios; the float constructor accepts fractions.
     */
    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcInt(int srcInt) {
        this.srcInt = srcInt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }
}
