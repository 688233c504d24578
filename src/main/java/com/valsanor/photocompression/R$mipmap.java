/*
 * Holds nine mipmap identifiers with consecutive values from 0x7f0d0000 to 0x7f0d0008, so here
 * each name's value is one more than the name before it; the private constructor blocks instances.
 */
package com.valsanor.photocompression;

public final class R$mipmap {
  public static final int bg_addphoto = 0x7f0d0000;

  public static final int close = 0x7f0d0001;

  public static final int ic_accept = 0x7f0d0002;

  public static final int ic_home_image = 0x7f0d0003;

  public static final int ic_home_image3 = 0x7f0d0004;

  public static final int ic_icon = 0x7f0d0005;

  public static final int ic_launcher = 0x7f0d0006;

  public static final int ic_touch = 0x7f0d0007;

  public static final int loading_01 = 0x7f0d0008;

  private R$mipmap() {}
}
