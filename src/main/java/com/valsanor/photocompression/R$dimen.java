/*
 * Names dimension resources by int identifiers in the 0x7f06 range; the values are sparse, e.g.
 * fab_margin is 0x7f06009b and fontSize, the next name, is 0x7f06009f.
 */
package com.valsanor.photocompression;

public final class R$dimen {
  public static final int compress_maginTop = 0x7f06005e;

  public static final int fab_margin = 0x7f06009b;

  public static final int fontSize = 0x7f06009f;

  public static final int home_text_maginTop = 0x7f0600a7;

  public static final int image_border_size = 0x7f0600a8;

  public static final int magin = 0x7f06013c;

  public static final int titleSize = 0x7f06024b;

  public static final int touch_area_interval = 0x7f060254;

  private R$dimen() {}
}
