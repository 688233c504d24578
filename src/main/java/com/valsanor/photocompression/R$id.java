/*
 * Names identifiers as int constants in the 0x7f08 range. Each value is a positive int because the
 * top byte 0x7f stays below 0x80, where the sign bit would be set. Several names also appear in
 * R$layout, R$navigation, R$color and R$string with different values, so the holder class chosen
 * decides which entry a name refers to. As compile-time constants the values are copied into
 * reading code and change there only on recompilation.
 */
package com.valsanor.photocompression;

public final class R$id {
  /**
   * A3_size is 0x7f080000, which prints in decimal as 2131230720 (127 × 16777216 plus 8 × 65536),
   * the form it takes if logged as a plain int.
   */
  public static final int A3_size = 0x7f080000;

  public static final int A4_size = 0x7f080001;

  /**
   * Names beginning with a capital letter sort ahead of lowercase ones, so A3_size through
   * SecondFragment take the lowest values; First2Fragment precedes FirstFragment since '2' sorts
   * before 'F'.
   */
  public static final int First2Fragment = 0x7f080007;

  public static final int FirstFragment = 0x7f080008;

  public static final int SecondFragment = 0x7f080010;

  /**
   * The four action_ ids each name a pair of fragments in one direction; each is its own value,
   * e.g. action_FirstFragment_to_SecondFragment is 0x7f08003a while FirstFragment is 0x7f080008,
   * so one can't stand in for the other.
   */
  public static final int action_First2Fragment_to_SecondFragment = 0x7f080039;

  public static final int action_FirstFragment_to_SecondFragment = 0x7f08003a;

  public static final int action_SecondFragment_to_First2Fragment = 0x7f08003b;

  public static final int action_SecondFragment_to_FirstFragment = 0x7f08003c;

  /**
   * action_settings at 0x7f08004d follows 0x7f08003c with a gap of 17, one of many gaps showing
   * the ids are sparse; R$string has an action_settings of 0x7f11001b as well.
   */
  public static final int action_settings = 0x7f08004d;

  public static final int ad_container = 0x7f080051;

  public static final int add_image = 0x7f080053;

  public static final int back = 0x7f080064;

  /**
   * bar_quality and bar_size are consecutive values; swapping the two constants targets the other
   * id with no compile error, since both are plain ints.
   */
  public static final int bar_quality = 0x7f080065;

  public static final int bar_size = 0x7f080066;

  public static final int baseContainer = 0x7f080068;

  public static final int btn_cancel = 0x7f080077;

  public static final int btn_confirm = 0x7f080079;

  public static final int button_apply_action = 0x7f08007b;

  public static final int button_cancel_action = 0x7f08007c;

  public static final int button_first = 0x7f08007d;

  public static final int button_font_ok = 0x7f08007e;

  public static final int button_second = 0x7f08007f;

  public static final int button_text_color = 0x7f080080;

  public static final int canvas_relative_layout = 0x7f080085;

  public static final int card_dpi = 0x7f080086;

  public static final int card_px = 0x7f080087;

  public static final int card_size = 0x7f080088;

  public static final int card_type = 0x7f080089;

  public static final int chang_bg = 0x7f080092;

  public static final int color_recycler = 0x7f0800a3;

  public static final int colorpick = 0x7f0800a4;

  public static final int compress_files = 0x7f0800a6;

  public static final int compress_save = 0x7f0800a7;

  public static final int container = 0x7f0800aa;

  public static final int content = 0x7f0800ab;

  public static final int dialogText = 0x7f0800cd;

  public static final int dialog_view = 0x7f0800cf;

  public static final int downDir = 0x7f0800d7;

  public static final int edit_id = 0x7f0800e5;

  public static final int file_name = 0x7f0800f1;

  public static final int file_size = 0x7f0800f2;

  /**
   * fragment_compress here is 0x7f0800fe while R$layout.fragment_compress is 0x7f0b004d;
   * fragment_home and fragment_my likewise have separate R$layout counterparts, so the holder
   * class must match the lookup.
   */
  public static final int fragment_compress = 0x7f0800fe;

  public static final int fragment_home = 0x7f080101;

  public static final int fragment_my = 0x7f080102;

  public static final int function_card = 0x7f080104;

  public static final int function_cut = 0x7f080105;

  public static final int function_format = 0x7f080106;

  public static final int function_luban = 0x7f080107;

  public static final int function_matting = 0x7f080108;

  public static final int function_pdf = 0x7f080109;

  public static final int function_quality = 0x7f08010a;

  public static final int function_single = 0x7f08010b;

  public static final int gridview_font = 0x7f080113;

  public static final int help_tip = 0x7f080119;

  public static final int image_bg = 0x7f080126;

  public static final int image_help = 0x7f080127;

  public static final int image_info = 0x7f080128;

  public static final int image_path = 0x7f080129;

  public static final int image_template = 0x7f08012a;

  public static final int image_text_ok = 0x7f08012b;

  /**
   * imageview (0x7f080131) and img (0x7f080132) are distinct ids despite similar names, as are
   * img_add and img_color after them.
   */
  public static final int imageview = 0x7f080131;

  public static final int img = 0x7f080132;

  public static final int img_add = 0x7f080133;

  public static final int img_color = 0x7f080134;

  public static final int is_onefile = 0x7f08013d;

  public static final int item_image = 0x7f080143;

  public static final int jump = 0x7f08014d;

  public static final int linear_bg = 0x7f08015c;

  public static final int loadingIv = 0x7f080161;

  public static final int mainLayout = 0x7f080163;

  /**
   * nav_graph and nav_graph2 are also defined in R$navigation, as 0x7f0e0000 and 0x7f0e0001: the
   * same names with different values.
   */
  public static final int nav_graph = 0x7f0801a1;

  public static final int nav_graph2 = 0x7f0801a2;

  public static final int nav_host_container = 0x7f0801a3;

  public static final int nav_host_fragment_content_conver_format = 0x7f0801a5;

  public static final int nav_view = 0x7f0801a6;

  /**
   * navigation_compress, navigation_home and navigation_my repeat names from R$navigation too, but
   * with 0x7f08 values, skipping 0x7f0801ae between compress and home.
   */
  public static final int navigation_compress = 0x7f0801ad;

  public static final int navigation_home = 0x7f0801af;

  public static final int navigation_my = 0x7f0801b0;

  public static final int no_border = 0x7f0801b6;

  /**
   * origin_30, origin_50 and origin_size run from 0x7f0801c2 to 0x7f0801c4, and the out_ ids
   * continue at 0x7f0801c5; being adjacent in value means nothing beyond name order.
   */
  public static final int origin_30 = 0x7f0801c2;

  public static final int origin_50 = 0x7f0801c3;

  public static final int origin_size = 0x7f0801c4;

  /**
   * out_jpg, out_origin, out_png and out_webp hold four consecutive values; out_origin falls
   * between jpg and png only because of alphabetical order.
   */
  public static final int out_jpg = 0x7f0801c5;

  public static final int out_origin = 0x7f0801c6;

  public static final int out_png = 0x7f0801c7;

  public static final int out_webp = 0x7f0801c8;

  public static final int page_border = 0x7f0801cd;

  public static final int page_oretation = 0x7f0801ce;

  public static final int page_size = 0x7f0801cf;

  public static final int photo_format = 0x7f0801da;

  public static final int photo_height = 0x7f0801db;

  public static final int photo_kb = 0x7f0801dc;

  public static final int photo_quality = 0x7f0801dd;

  public static final int photo_size = 0x7f0801de;

  public static final int photo_size_setting = 0x7f0801df;

  public static final int photo_width = 0x7f0801e0;

  public static final int preImage = 0x7f0801e4;

  public static final int quality_info = 0x7f0801fa;

  public static final int radio_border = 0x7f0801fc;

  public static final int radio_size = 0x7f0801fd;

  public static final int ratio_setting = 0x7f0801ff;

  public static final int recycle_bg = 0x7f080201;

  public static final int recycle_type = 0x7f080202;

  public static final int rela_format = 0x7f080207;

  public static final int rela_quality = 0x7f080208;

  public static final int rela_size = 0x7f080209;

  public static final int rightButton1 = 0x7f08020c;

  public static final int rightButton2 = 0x7f08020d;

  public static final int seek_tran = 0x7f08022d;

  public static final int select_format = 0x7f080232;

  public static final int select_size = 0x7f080233;

  public static final int select_text = 0x7f080234;

  public static final int self_setting = 0x7f080237;

  public static final int setting = 0x7f080238;

  public static final int sizeText = 0x7f080242;

  public static final int switch_contrast = 0x7f080269;

  public static final int textS_id = 0x7f08027f;

  public static final int text_agreement = 0x7f080285;

  public static final int text_clear = 0x7f080286;

  /**
   * text_color is 0x7f080287 here, 0x7f050244 in R$color and 0x7f11011b in R$string; passing one
   * where another is expected refers to a different entry.
   */
  public static final int text_color = 0x7f080287;

  public static final int text_folder = 0x7f080288;

  public static final int text_height = 0x7f080289;

  public static final int text_type = 0x7f08028d;

  public static final int text_use = 0x7f08028e;

  public static final int text_version = 0x7f08028f;

  public static final int text_width = 0x7f080293;

  public static final int textfont_recycler = 0x7f080294;

  public static final int textview_first = 0x7f08029b;

  public static final int textview_font = 0x7f08029c;

  public static final int textview_second = 0x7f08029d;

  /**
   * thin_border, like no_border, page_border, radio_border, title_border and width_border, is its
   * own id; the border names are spread across the range by alphabetical position.
   */
  public static final int thin_border = 0x7f08029e;

  public static final int tipTextView = 0x7f0802a0;

  public static final int title = 0x7f0802a1;

  public static final int titleBack = 0x7f0802a2;

  public static final int titleBar = 0x7f0802a3;

  public static final int titleId = 0x7f0802a5;

  public static final int titleText = 0x7f0802a6;

  public static final int title_border = 0x7f0802a9;

  public static final int title_format = 0x7f0802aa;

  public static final int title_onefile = 0x7f0802ab;

  public static final int title_oretation = 0x7f0802ac;

  public static final int title_pagesize = 0x7f0802ad;

  public static final int title_quality = 0x7f0802ae;

  public static final int title_quality_state = 0x7f0802af;

  public static final int title_relative = 0x7f0802b0;

  public static final int title_size = 0x7f0802b1;

  public static final int titlebackImageId = 0x7f0802b3;

  public static final int toolbar = 0x7f0802b5;

  public static final int tv_cancel = 0x7f0802cc;

  public static final int tv_content = 0x7f0802cd;

  public static final int tv_sure = 0x7f0802d5;

  public static final int type_line = 0x7f0802d7;

  public static final int viewpager = 0x7f0802ef;

  public static final int webView = 0x7f0802f2;

  public static final int width_border = 0x7f0802f4;

  /**
   * Private so outside code can't instantiate the class with new; the ids are read only as static
   * constants.
   */
  private R$id() {}
}
