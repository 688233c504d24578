/*
 * Names string resources by int identifiers in the 0x7f11 range. Values rise with the alphabetical
 * order of the names, so numbered families are ordered by characters rather than by number, and
 * many near-identical names point to separate entries. The constants are copied into reading
 * classes at compile time.
 */
package com.valsanor.photocompression;

public final class R$string {
  /**
   * action_settings shares its name with R$id.action_settings (0x7f08004d) but is 0x7f11001b here.
   */
  public static final int action_settings = 0x7f11001b;

  /**
   * appName (0x7f11001d) and app_name (0x7f11001e) are two distinct entries; a reference to one
   * does not read the other.
   */
  public static final int appName = 0x7f11001d;

  public static final int app_name = 0x7f11001e;

  public static final int card_suggest = 0x7f110022;

  public static final int card_suggest_detail = 0x7f110023;

  public static final int changeBg = 0x7f110024;

  public static final int change_image = 0x7f110025;

  public static final int compress_after = 0x7f11002b;

  public static final int compress_format = 0x7f11002c;

  public static final int compress_kb = 0x7f11002d;

  public static final int compress_quality = 0x7f11002e;

  public static final int compress_size = 0x7f11002f;

  public static final int compress_size_setting = 0x7f110030;

  public static final int compress_text = 0x7f110031;

  public static final int convert_text = 0x7f110032;

  public static final int directory = 0x7f110038;

  public static final int first_fragment_label = 0x7f11003e;

  /**
   * format0 to format3 take four consecutive values, 0x7f11003f to 0x7f110042, so with these
   * one-digit suffixes each step in the digit is a step of one.
   */
  public static final int format0 = 0x7f11003f;

  public static final int format1 = 0x7f110040;

  public static final int format2 = 0x7f110041;

  public static final int format3 = 0x7f110042;

  public static final int hello_first_fragment = 0x7f110043;

  public static final int hello_second_fragment = 0x7f110044;

  public static final int image_path = 0x7f110047;

  public static final int image_ratio_text = 0x7f110048;

  public static final int imagetopdf_tip = 0x7f110049;

  public static final int is_delete_text = 0x7f11004a;

  public static final int mat_suggest_detail = 0x7f110065;

  public static final int my_clear = 0x7f11009d;

  public static final int my_use = 0x7f11009e;

  public static final int my_version = 0x7f11009f;

  public static final int my_yinsi = 0x7f1100a0;

  public static final int next = 0x7f1100a3;

  public static final int no_compress = 0x7f1100a4;

  public static final int previous = 0x7f1100aa;

  public static final int saveBut = 0x7f1100f9;

  public static final int save_tip = 0x7f1100fa;

  public static final int second_fragment_label = 0x7f1100fc;

  public static final int select_photo = 0x7f1100fd;

  public static final int select_tip = 0x7f1100fe;

  /**
   * size_30, size_50, size_70 and size_origin are consecutive, 0x7f1100ff to 0x7f110102.
   */
  public static final int size_30 = 0x7f1100ff;

  public static final int size_50 = 0x7f110100;

  public static final int size_70 = 0x7f110101;

  public static final int size_origin = 0x7f110102;

  public static final int size_tip = 0x7f110103;

  public static final int storage_cameral_permiss = 0x7f110105;

  public static final int storage_card_permiss = 0x7f110106;

  public static final int storage_permiss = 0x7f110107;

  /**
   * text_cardpx_, text_cardsize and text_cardsize_ form three runs of six, 0x7f110109 through
   * 0x7f11011a; text_cardsize1 is 0x7f11010f while text_cardsize_1 is 0x7f110115, six apart, so
   * the underscore selects a different entry.
   */
  public static final int text_cardpx_1 = 0x7f110109;

  public static final int text_cardpx_2 = 0x7f11010a;

  public static final int text_cardpx_3 = 0x7f11010b;

  public static final int text_cardpx_4 = 0x7f11010c;

  public static final int text_cardpx_5 = 0x7f11010d;

  public static final int text_cardpx_6 = 0x7f11010e;

  public static final int text_cardsize1 = 0x7f11010f;

  public static final int text_cardsize2 = 0x7f110110;

  public static final int text_cardsize3 = 0x7f110111;

  public static final int text_cardsize4 = 0x7f110112;

  public static final int text_cardsize5 = 0x7f110113;

  public static final int text_cardsize6 = 0x7f110114;

  public static final int text_cardsize_1 = 0x7f110115;

  public static final int text_cardsize_2 = 0x7f110116;

  public static final int text_cardsize_3 = 0x7f110117;

  public static final int text_cardsize_4 = 0x7f110118;

  public static final int text_cardsize_5 = 0x7f110119;

  public static final int text_cardsize_6 = 0x7f11011a;

  /**
   * text_color, text_size and text_trans follow at 0x7f11011b to 0x7f11011d; text_color also
   * exists in R$color and R$id with other values.
   */
  public static final int text_color = 0x7f11011b;

  public static final int text_size = 0x7f11011c;

  public static final int text_trans = 0x7f11011d;

  /**
   * The title numbers sort as characters: title1 is 0x7f11011e, then come title10, title11 and
   * title12, and title2 only comes at 0x7f110122, so title1 plus one gives title10, not title2.
   */
  public static final int title1 = 0x7f11011e;

  public static final int title10 = 0x7f11011f;

  public static final int title11 = 0x7f110120;

  public static final int title12 = 0x7f110121;

  public static final int title2 = 0x7f110122;

  public static final int title3 = 0x7f110123;

  public static final int title4 = 0x7f110124;

  public static final int title5 = 0x7f110125;

  public static final int title6 = 0x7f110126;

  public static final int title7 = 0x7f110127;

  public static final int title8 = 0x7f110128;

  public static final int title9 = 0x7f110129;

  public static final int title_activity_conver_format = 0x7f11012a;

  public static final int title_home = 0x7f11012b;

  public static final int title_my = 0x7f11012c;

  public static final int title_photo = 0x7f11012d;

  public static final int topdf_isOnefile = 0x7f11012f;

  public static final int topdf_pageBorder = 0x7f110130;

  public static final int topdf_pageOrientation = 0x7f110131;

  public static final int topdf_pageSize = 0x7f110132;

  /**
   * waring_out_of_memory, at 0x7f11013f, holds the highest value in this class.
   */
  public static final int waring_out_of_memory = 0x7f11013f;

  /**
   * Private so no instance is created with new from outside; callers read the static constants
   * directly.
   */
  private R$string() {}
}
