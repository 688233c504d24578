/*
 * Binds fragment_home. mapBindings finds the nine tiles by id into slots 1 to 9, and the
 * constructor passes them on as plain Views. It tags the root with this binding and sets a dirty
 * flag that the first scheduled rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;

/** Binding of fragment_home. */
public final class FragmentHomeBindingImpl extends FragmentHomeBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Every slot is cast to View, so only these slot numbers and the parameter order of
    // FragmentHomeBinding decide which tile lands in which field.
    sViewsWithIds.put(R.id.compress, 1);
    sViewsWithIds.put(R.id.lubanCompress, 2);
    sViewsWithIds.put(R.id.ratioCompress, 3);
    sViewsWithIds.put(R.id.convertFormat, 4);
    sViewsWithIds.put(R.id.pickImage, 5);
    sViewsWithIds.put(R.id.imageToPdf, 6);
    sViewsWithIds.put(R.id.card, 7);
    sViewsWithIds.put(R.id.matting, 8);
    sViewsWithIds.put(R.id.setting, 9);
  }

  public FragmentHomeBindingImpl(View _root) {
    // 10 slots: the root and nine tiles.
    this(_root, ViewDataBinding.mapBindings(null, _root, 10, null, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(View _root, Object[] _bindings) {
    super(_root
        , (View) _bindings[1]
        , (View) _bindings[2]
        , (View) _bindings[3]
        , (View) _bindings[4]
        , (View) _bindings[5]
        , (View) _bindings[6]
        , (View) _bindings[7]
        , (View) _bindings[8]
        , (View) _bindings[9]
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
