/*
 * Clears the dimming applied by TextInputPopup once the popup is dismissed.
 */
package app.textpopup;

import android.app.Activity;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final TextInputPopup popup;

  public PopupDismissListener(TextInputPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onDismiss() {
    // Resets the window alpha to 1; the popup's context must be an Activity or the cast throws.
    popup.setWindowAlpha((Activity) popup.context, 1.0f);
  }
}
