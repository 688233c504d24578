/*
 * Binds activity_mycompress. The path TextView and the RecyclerView are found by id into slots 1
 * and 2 and handed to MycompressBinding. The root is then tagged with this binding, and one rebind
 * is requested to clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.photocompression.R;

/** Binding of activity_mycompress. */
public final class ActivityMycompressBinding extends MycompressBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pathText, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public ActivityMycompressBinding(View _root) {
    // 3 slots: the root, pathText and recyclerView.
    this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
  }

  private ActivityMycompressBinding(View _root, Object[] _bindings) {
    super(_root
        , (TextView) _bindings[1]
        , (RecyclerView) _bindings[2]
        );
    ((LinearLayout) _bindings[0]).setTag(null);
    // This keyed tag is how DataBindingUtil.getBinding finds the binding from the root view later.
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
