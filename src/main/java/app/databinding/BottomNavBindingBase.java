/*
 * Holds the root LinearLayout and the BottomNavigationView as final public fields, each set once
 * in the constructor after the superclass constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;


import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBindingBase extends LayoutBinding {
  public final LinearLayout rootLayout;

  public final BottomNavigationView bottomNav;

  public BottomNavBindingBase(View _root, LinearLayout rootLayout, BottomNavigationView bottomNav) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.bottomNav = bottomNav;
  }
}
