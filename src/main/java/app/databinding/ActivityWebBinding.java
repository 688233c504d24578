/*
 * Binds activity_web. The title bar and WebView are found by id and passed to WebBindingBase, and
 * the root is tagged with this binding. The dirty flag goes from 1 to 0 once the requested rebind
 * runs, since there is nothing else to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

/** Binding of activity_web. */
public final class ActivityWebBinding extends WebBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }

  public ActivityWebBinding(View _root) {
    // 3 slots: the root, titleBar and webView.
    this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
  }

  private ActivityWebBinding(View _root, Object[] _bindings) {
    super(_root
        , (TitleBackBar) _bindings[1]
        , (WebView) _bindings[2]
        );
    ((LinearLayout) _bindings[0]).setTag(null);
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
