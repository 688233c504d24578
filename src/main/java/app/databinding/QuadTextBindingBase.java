/*
 * Keeps four TextViews of a four-text row as final public fields, with no field for a third text.
 * Each field is set once from its constructor argument after the superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


public abstract class QuadTextBindingBase extends LayoutBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView fourthText;

  public final TextView captionText;

  public QuadTextBindingBase(View _root, TextView firstText, TextView secondText, TextView fourthText,
      TextView captionText) {
    super(null, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.fourthText = fourthText;
    this.captionText = captionText;
  }
}
