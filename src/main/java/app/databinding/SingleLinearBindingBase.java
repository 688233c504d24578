/*
 * Exposes the root LinearLayout as one final field, set after the superclass constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;


public abstract class SingleLinearBindingBase extends LayoutBinding {
  public final LinearLayout rootLayout;

  public SingleLinearBindingBase(View _root, LinearLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }
}
