/*
 * Maps notification layout names to fixed integer constants, which Java inlines at compile time
 * because they are static final literals.
 */
package androidx.dynamicanimation;

public final class R$layout {
  public static final int notification_action = 0x7f0b008d;
  public static final int notification_action_tombstone = 0x7f0b008e;
  public static final int notification_template_custom_big = 0x7f0b0095;
  public static final int notification_template_icon_group = 0x7f0b0096;
  public static final int notification_template_part_chronometer = 0x7f0b009a;
  public static final int notification_template_part_time = 0x7f0b009b;

  /**
   * The private constructor prevents instances, so the class only holds these static constants.
   */
  private R$layout() {}
}
