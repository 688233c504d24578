/*
 * Binds activity_card. mapBindings gathers ten views by id into slots 1 to 10, and the constructor
 * passes them in that order to CardBinding. It tags the root and sets the dirty flag to 1 before
 * calling requestRebind. executeBindings has no variables to apply, so it only resets the flag,
 * and hasPendingBindings then turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

/** Binding of activity_card. */
public final class ActivityCardBinding extends CardBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 and is set to 1 in the constructor; any non-zero value reports pending bindings
   * until executeBindings writes 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.ivPreview, 2);
    sViewsWithIds.put(R.id.ivEmpty, 3);
    sViewsWithIds.put(R.id.emptyHint, 4);
    sViewsWithIds.put(R.id.resultImage, 5);
    sViewsWithIds.put(R.id.tvSize, 6);
    sViewsWithIds.put(R.id.rvBgType, 7);
    sViewsWithIds.put(R.id.rvBgDetail, 8);
    sViewsWithIds.put(R.id.btnTips, 9);
    sViewsWithIds.put(R.id.btnSave, 10);
  }

  public ActivityCardBinding(View _root) {
    // 11 is the highest slot, 10 for btnSave, plus one; a slot number at or above this count would
    // not fit the array.
    this(_root, ViewDataBinding.mapBindings(null, _root, 11, null, sViewsWithIds));
  }

  private ActivityCardBinding(View _root, Object[] _bindings) {
    super(_root
        , (TitleBackBar) _bindings[1]
        , (ImageView) _bindings[2]
        , (View) _bindings[3]
        , (View) _bindings[4]
        , (ImageView) _bindings[5]
        , (TextView) _bindings[6]
        , (RecyclerView) _bindings[7]
        , (RecyclerView) _bindings[8]
        , (View) _bindings[9]
        , (View) _bindings[10]
        );
    ((LinearLayout) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The flag is written and read under the binding's own lock, so hasPendingBindings sees either
    // the value before the update or the value after it.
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
