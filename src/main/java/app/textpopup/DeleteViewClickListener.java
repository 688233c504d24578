package app.textpopup;

import android.content.DialogInterface;
import android.view.View;

import com.valsanor.photocompression.customView.CanvasText;

/**
 * Removes the given view from the CanvasText when clicked.
 */
public final class DeleteViewClickListener implements DialogInterface.OnClickListener {
  public final CanvasText canvasText;
  public final View view;

  /**
   * Creates a new instance of the listener.
   *
   * @param canvasText the Canvas texts.
   * @param view       the View to be removed.
   */
  public DeleteViewClickListener(CanvasText canvasText, View view) {
    this.canvasText = canvasText;
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The button index is ignored, so any button bound to this listener deletes the view.
    canvasText.deleteView(this.view);
  }
}
