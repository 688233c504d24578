package app.databinding;

import android.view.View;

/** Views of the welcome screen (activity_welcome). */
public abstract class ActivityWelcomeBinding extends LayoutBinding {
  public final View titleBar;

  public ActivityWelcomeBinding(View _root, View titleBar) {
    super(null, _root, 0);
    this.titleBar = titleBar;
  }
}
