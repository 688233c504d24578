/*
 * Names drawable resources by int identifiers in the 0x7f07 range. Within this class each later
 * name in alphabetical order has a larger value, and the gaps between neighbours vary, so a value
 * can only be read from its named constant.
 */
package com.valsanor.photocompression;

public final class R$drawable {
  public static final int bottom_btn_selected_color = 0x7f070058;

  public static final int button_selector = 0x7f070061;

  public static final int button_selector_compress = 0x7f070062;

  public static final int circle_gray = 0x7f070063;

  public static final int color_seek_bar = 0x7f070064;

  public static final int compress_btn_selected_color = 0x7f070065;

  public static final int edit_bg_border = 0x7f070070;

  public static final int ic_add_one = 0x7f070071;

  public static final int ic_add_pic = 0x7f070072;

  public static final int ic_add_picture_black = 0x7f070073;

  public static final int ic_add_three = 0x7f070074;

  public static final int ic_agreement = 0x7f070075;

  public static final int ic_arrow_right = 0x7f070077;

  public static final int ic_back = 0x7f070078;

  /**
   * Order is by character, not by number: ic_bg_10 (0x7f070079) and ic_bg_13 (0x7f07007a) come
   * before ic_bg_2 (0x7f07007b), because '1' sorts before '2'.
   */
  public static final int ic_bg_10 = 0x7f070079;

  public static final int ic_bg_13 = 0x7f07007a;

  public static final int ic_bg_2 = 0x7f07007b;

  public static final int ic_bookmark_one = 0x7f07007c;

  public static final int ic_card = 0x7f07007d;

  public static final int ic_chang_bg = 0x7f07007e;

  public static final int ic_clear = 0x7f07007f;

  public static final int ic_collect_picture = 0x7f070081;

  public static final int ic_colorpick = 0x7f070082;

  /**
   * ic_compress2, ic_compress3 and ic_compression are three separate identifiers, 0x7f070083 to
   * 0x7f070085, though their names differ by only a few characters.
   */
  public static final int ic_compress2 = 0x7f070083;

  public static final int ic_compress3 = 0x7f070084;

  public static final int ic_compression = 0x7f070085;

  public static final int ic_cut = 0x7f070086;

  public static final int ic_fire = 0x7f070087;

  public static final int ic_folder = 0x7f070088;

  public static final int ic_help = 0x7f070089;

  public static final int ic_home = 0x7f07008a;

  public static final int ic_hot = 0x7f07008b;

  public static final int ic_image_bg = 0x7f07008c;

  /**
   * ic_launcher_background and ic_launcher_foreground are adjacent values, 0x7f07008e and
   * 0x7f07008f, but each names its own resource and must be passed on its own.
   */
  public static final int ic_launcher_background = 0x7f07008e;

  public static final int ic_launcher_foreground = 0x7f07008f;

  public static final int ic_list_bottom = 0x7f070090;

  public static final int ic_my = 0x7f070097;

  public static final int ic_pdf = 0x7f070098;

  public static final int ic_print = 0x7f070099;

  public static final int ic_right = 0x7f07009a;

  public static final int ic_save = 0x7f07009b;

  public static final int ic_select_ok = 0x7f07009c;

  public static final int ic_setting = 0x7f07009d;

  public static final int ic_switch = 0x7f07009e;

  public static final int ic_switch_contrast = 0x7f07009f;

  public static final int ic_tailoring = 0x7f0700a0;

  public static final int loading_dialog_bg = 0x7f0700a1;

  /**
   * one_inch_photo at 0x7f0700cb lies 42 entries after loading_dialog_bg at 0x7f0700a1 (0xcb minus
   * 0xa1 is 0x2a), and rc_matting_bg lies 64 further on at 0x7f07010b, so neighbouring names are
   * not neighbouring values.
   */
  public static final int one_inch_photo = 0x7f0700cb;

  public static final int rc_matting_bg = 0x7f07010b;

  public static final int rectangle_black2 = 0x7f07010c;

  public static final int rectangle_blue = 0x7f07010d;

  public static final int rectangle_button_bg = 0x7f07010e;

  public static final int rectangle_gray = 0x7f07010f;

  public static final int rectangle_select_button_bg = 0x7f070110;

  public static final int round_corners_white = 0x7f070111;

  public static final int selector_menu_text_color = 0x7f070112;

  public static final int smile = 0x7f070113;

  /**
   * Private so code outside the class can't create instances with new; everything here is used
   * through the static constants.
   */
  private R$drawable() {}
}
