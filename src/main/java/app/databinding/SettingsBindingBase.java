/*
 * Holds the settings screen's back, cache, privacy and agreement views and its version text as
 * final fields, each set once by the constructor from the views handed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/** Views of the settings screen (activity_setting). */
public abstract class SettingsBindingBase extends LayoutBinding {
  public final View backButton;
  public final TextView versionText;
  public final View cacheButton;
  public final View privacyButton;
  public final View agreementButton;

  /**
   * Hands the root to LayoutBinding with null and 0 for its other two arguments, then stores each
   * view exactly as passed.
   */
  public SettingsBindingBase(View _root, View backButton, TextView versionText, View cacheButton, View privacyButton, View agreementButton) {
    super(null, _root, 0);
    this.backButton = backButton;
    this.versionText = versionText;
    this.cacheButton = cacheButton;
    this.privacyButton = privacyButton;
    this.agreementButton = agreementButton;
  }
}
