/*
 * Updates the popup's input field as the alpha seek bar moves, keeping the popup's chosen RGB.
 */
package app.textpopup;

import android.graphics.Color;
import android.widget.SeekBar;

public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final TextInputPopup popup;

  public AlphaSeekListener(TextInputPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    int r = Color.red(popup.textColor);
    int g = Color.green(popup.textColor);
    int b = Color.blue(popup.textColor);
    // Progress is inverted, so 0 is fully opaque and 55 gives alpha 200; only the field's display
    // changes, since popup.textColor keeps its own alpha.
    int alpha = 255-progress;
    popup.inputField.setTextColor(Color.argb(alpha, r, g, b));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Do nothing.
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Do nothing.
  }
}
