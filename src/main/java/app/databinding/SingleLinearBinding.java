/*
 * Binds a layout made of one LinearLayout with no id-mapped views, so mapBindings gets a count of
 * 1 and a null table. Slot 0 becomes rootLayout in the base class. The constructor then clears its
 * tag, links the root to this binding and sets a dirty bit that executeBindings() clears.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class SingleLinearBinding extends SingleLinearBindingBase {
  public long mDirtyFlags = -1L;

  public SingleLinearBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 1, null, null));
  }

  private SingleLinearBinding(View _root, Object[] _bindings) {
    super(_root
        , (LinearLayout) _bindings[0]
        );
    rootLayout.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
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
