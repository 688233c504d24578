/*
 * Binds a preview screen whose LinearLayout root holds a TitleBackBar and a PhotoView. mapBindings
 * fills 3 slots, and slots 2 and 1 go to the ActivityCompressPreBinding constructor in that order,
 * so the image view comes before the bar. The root is linked to this binding and flagged dirty
 * until executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

public final class PhotoPreviewBinding extends ActivityCompressPreBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // back_bar is slot 1 and image_view is slot 2; slot 0 is the root, which is read by index and
    // has no map entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_bar, 1);
    sViewsWithIds.put(R.id.image_view, 2);
  }

  public PhotoPreviewBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
  }

  private PhotoPreviewBinding(View _root, Object[] _bindings) {
    super(_root
        , (PhotoView) _bindings[2]
        , (TitleBackBar) _bindings[1]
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

  /**
   * True while any bit is set, such as the 1 from the constructor, until executeBindings() resets it to 0.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
}
