/*
 * Binds activity_welcome. One view, titleBar, is found by id into slot 1 and passed to
 * ActivityWelcomeBinding, while slot 0 holds the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;

/** Binding of activity_welcome. */
public final class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
  }

  public ActivityWelcomeBindingImpl(View _root) {
    // 2 slots: the root and titleBar.
    this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, sViewsWithIds));
  }

  /**
   * Here the root is cast to FrameLayout rather than LinearLayout, so the layout's root must stay
   * a FrameLayout or construction throws ClassCastException.
   */
  private ActivityWelcomeBindingImpl(View _root, Object[] _bindings) {
    super(_root
        , (View) _bindings[1]
        );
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
