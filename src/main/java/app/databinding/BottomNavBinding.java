/*
 * Wraps a layout whose root LinearLayout holds a FragmentContainerView and a BottomNavigationView.
 * mapBindings fills a 3-slot view array using the id-to-slot table. The private constructor then
 * passes slots 0 and 2 to the base fields, tags the root view with this binding and sets a dirty
 * bit. executeBindings() just clears that bit, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsanor.photocompression.R;

public final class BottomNavBinding extends BottomNavBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 has no entry in this table; the constructor reads it as the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_view, 1);
    sViewsWithIds.put(R.id.bottom_nav, 2);
  }

  public BottomNavBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
  }

  private BottomNavBinding(View _root, Object[] _bindings) {
    super(_root
        , (LinearLayout) _bindings[0]
        , (BottomNavigationView) _bindings[2]
        );
    // View bound by id without a field; the cast keeps its type check.
    FragmentContainerView fragmentView = (FragmentContainerView) _bindings[1];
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
