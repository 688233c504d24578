/*
 * Names color resources by int identifiers sharing the 0x7f05 prefix. Because each is a static
 * final compile-time constant, Java copies the value into any class that reads it, so a changed
 * value reaches those classes only after they are recompiled.
 */
package com.valsanor.photocompression;

public final class R$color {
  public static final int black = 0x7f050021;

  public static final int bottom_btn_selected = 0x7f050022;

  public static final int bottom_btn_unselected = 0x7f050023;

  public static final int color_bg2 = 0x7f050034;

  public static final int color_circle = 0x7f050035;

  public static final int color_text = 0x7f050036;

  public static final int gray_2 = 0x7f050065;

  public static final int green = 0x7f050066;

  /**
   * Values jump from green at 0x7f050066 to icon_color at 0x7f050069, so identifiers here are not
   * contiguous and can't be found by adding to a neighbour.
   */
  public static final int icon_color = 0x7f050069;

  public static final int image_info_text_bg = 0x7f05006a;

  public static final int light_gray = 0x7f05006b;

  public static final int orange = 0x7f0501fd;

  public static final int primary_color = 0x7f0501ff;

  public static final int second_color = 0x7f050236;

  public static final int text_color = 0x7f050244;

  public static final int three_color = 0x7f050245;

  public static final int transparent = 0x7f050248;

  public static final int white = 0x7f050265;

  public static final int yellow = 0x7f050266;

  private R$color() {}
}
