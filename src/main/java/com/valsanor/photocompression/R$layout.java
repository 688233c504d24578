/*
 * Names layout resources by int identifiers in the 0x7f0b range. Names starting with activity_,
 * dialog_, fragment_, item_ and layout_ each sit together only because values follow alphabetical
 * order.
 */
package com.valsanor.photocompression;

public final class R$layout {
  /**
   * activity_addwatertext at 0x7f0b001c is the lowest value here; the class defines nothing from
   * 0x7f0b0000 to 0x7f0b001b.
   */
  public static final int activity_addwatertext = 0x7f0b001c;

  public static final int activity_card = 0x7f0b001d;

  public static final int activity_cardprint = 0x7f0b001e;

  public static final int activity_cardtype = 0x7f0b001f;

  public static final int activity_compress = 0x7f0b0020;

  public static final int activity_compress_pre = 0x7f0b0021;

  public static final int activity_compress_quality = 0x7f0b0022;

  public static final int activity_compress_ratio = 0x7f0b0023;

  public static final int activity_conver_format = 0x7f0b0024;

  public static final int activity_home = 0x7f0b0025;

  public static final int activity_imagetopdf = 0x7f0b0026;

  public static final int activity_luban = 0x7f0b0027;

  public static final int activity_main = 0x7f0b0028;

  public static final int activity_matting = 0x7f0b0029;

  public static final int activity_mycompress = 0x7f0b002a;

  public static final int activity_setting = 0x7f0b002b;

  public static final int activity_web = 0x7f0b002c;

  public static final int activity_welcome = 0x7f0b002d;

  public static final int common_loading = 0x7f0b002e;

  public static final int content_conver_format = 0x7f0b002f;

  /**
   * dialog_font at 0x7f0b0048 follows content_conver_format at 0x7f0b002f, a gap of 25 (0x48 minus
   * 0x2f is 0x19).
   */
  public static final int dialog_font = 0x7f0b0048;

  public static final int dialog_statement = 0x7f0b0049;

  public static final int dialog_text = 0x7f0b004a;

  public static final int dialog_view_update = 0x7f0b004b;

  /**
   * fragment_compress, fragment_home and fragment_my reuse names from R$id with other values, e.g.
   * 0x7f0b004d here against 0x7f0800fe there.
   */
  public static final int fragment_compress = 0x7f0b004d;

  public static final int fragment_first = 0x7f0b004e;

  public static final int fragment_first2 = 0x7f0b004f;

  public static final int fragment_home = 0x7f0b0050;

  public static final int fragment_my = 0x7f0b0051;

  public static final int fragment_second = 0x7f0b0052;

  public static final int img_item = 0x7f0b0053;

  public static final int item_bg_detail = 0x7f0b0054;

  public static final int item_bg_type = 0x7f0b0055;

  public static final int item_compressfiles_recycler = 0x7f0b0056;

  public static final int item_detail_text = 0x7f0b0057;

  public static final int item_mat_bg_detail = 0x7f0b0058;

  public static final int layout_base_fragment = 0x7f0b0059;

  public static final int layout_canvas = 0x7f0b005a;

  public static final int layout_dailog_tip = 0x7f0b005b;

  public static final int layout_item = 0x7f0b005c;

  public static final int layout_titleback_bar = 0x7f0b005d;

  public static final int loading_dialog_view = 0x7f0b005e;

  /**
   * viewpage_item1 at 0x7f0b00df is 129 past loading_dialog_view at 0x7f0b005e (0xdf minus 0x5e is
   * 0x81).
   */
  public static final int viewpage_item1 = 0x7f0b00df;

  private R$layout() {}
}
