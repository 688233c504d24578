/*
 * Binds a layout whose root is a single FrameLayout with no id-mapped views, so mapBindings gets a
 * count of 1 and a null id table. The constructor clears the root's tag, links the root to this
 * binding and marks it dirty until executeBindings() clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends ViewPagerBindingBase {
  public long mDirtyFlags = -1L;

  public FrameBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 1, null, null));
  }

  private FrameBinding(View _root, Object[] _bindings) {
    super(_root);
    ((FrameLayout) _bindings[0]).setTag(null);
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
