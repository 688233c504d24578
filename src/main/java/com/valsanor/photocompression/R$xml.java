/*
 * Holds two XML resource identifiers, 0x7f140000 and 0x7f140001.
 */
package com.valsanor.photocompression;

public final class R$xml {
  public static final int backup_rules = 0x7f140000;

  public static final int data_extraction_rules = 0x7f140001;

  private R$xml() {}
}
