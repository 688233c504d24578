/*
 * Names style and theme resources by int identifiers in the 0x7f12 range; names starting with
 * capitals take lower values than those starting in lowercase.
 */
package com.valsanor.photocompression;

public final class R$style {
  public static final int Base_Theme_PhotoCompression = 0x7f12007d;

  /**
   * Theme_PhotoCompression (0x7f120279) and Base_Theme_PhotoCompression (0x7f12007d) are separate
   * entries despite the shared name suffix.
   */
  public static final int Theme_PhotoCompression = 0x7f120279;

  public static final int Theme_PhotoCompression_AppBarOverlay = 0x7f12027a;

  public static final int Theme_PhotoCompression_PopupOverlay = 0x7f12027b;

  public static final int bottom_tab_title_active = 0x7f120434;

  public static final int bottom_tab_title_inactive = 0x7f120435;

  public static final int canvas_text_toolbar_button_style = 0x7f120436;

  public static final int commonDialogStyle = 0x7f120437;

  public static final int loading_dialog = 0x7f120439;

  public static final int statement_dialog = 0x7f12043a;

  public static final int style_text_image_info = 0x7f12043b;

  private R$style() {}
}
