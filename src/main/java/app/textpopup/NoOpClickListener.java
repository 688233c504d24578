/*
 * Dialog button listener that does nothing when clicked.
 */
package app.textpopup;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Do nothing.
  }
}
