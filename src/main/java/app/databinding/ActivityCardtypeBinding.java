/*
 * Binds activity_cardtype the same way as the cardprint binding. It registers no view ids and uses
 * one array slot for the root LinearLayout. The root gets a tag pointing back here, and the dirty
 * flag is set to 1 in the constructor and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;

/** Binding of activity_cardtype: no view is read. */
public final class ActivityCardtypeBinding extends ViewPagerBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  public ActivityCardtypeBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 1, null, sViewsWithIds));
  }

  private ActivityCardtypeBinding(View _root, Object[] _bindings) {
    super(_root
        );
    ((LinearLayout) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, and that call is what clears the flag that
    // hasPendingBindings reports.
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
}
