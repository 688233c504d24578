/*
 * Holds one animation resource identifier; the private constructor blocks instances.
 */
package com.valsanor.photocompression;

public final class R$anim {
  public static final int dialog_load_animation = 0x7f01001c;

  private R$anim() {}
}
