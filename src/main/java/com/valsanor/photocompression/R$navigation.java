/*
 * Holds five navigation identifiers, 0x7f0e0000 to 0x7f0e0004, whose names R$id also defines with
 * different 0x7f08 values.
 */
package com.valsanor.photocompression;

public final class R$navigation {
  public static final int nav_graph = 0x7f0e0000;

  public static final int nav_graph2 = 0x7f0e0001;

  public static final int navigation_compress = 0x7f0e0002;

  public static final int navigation_home = 0x7f0e0003;

  public static final int navigation_my = 0x7f0e0004;

  private R$navigation() {}
}
