/*
 * Holds two menu resource identifiers whose values, 0x7f0c0000 and 0x7f0c0003, are not adjacent.
 */
package com.valsanor.photocompression;

public final class R$menu {
  public static final int bottom_nav_menu = 0x7f0c0000;

  public static final int menu_main = 0x7f0c0003;

  private R$menu() {}
}
