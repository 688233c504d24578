package app.databinding;

import android.view.View;

/** Base of the bindings whose screens read no view. */
public abstract class ViewPagerBindingBase extends LayoutBinding {

  public ViewPagerBindingBase(View _root) {
    super(null, _root, 0);
  }
}
