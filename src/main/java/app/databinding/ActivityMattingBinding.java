/*
 * Binds activity_matting. mapBindings finds eight views by id, and the constructor casts them to
 * the types MattingBinding declares and passes them in slot order. It tags the root with this
 * binding and sets a pending flag. The first executeBindings clears that flag, since nothing else
 * needs binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

/** Binding of activity_matting. */
public final class ActivityMattingBinding extends MattingBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order matters: slot 2 is cast to ImageView, 3 to View, 4 to ImageView, and 5 and 6 to
    // RecyclerView, so moving an id here means moving its cast with it.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.photoView, 2);
    sViewsWithIds.put(R.id.placeholderImage, 3);
    sViewsWithIds.put(R.id.resultImage, 4);
    sViewsWithIds.put(R.id.bgTypeList, 5);
    sViewsWithIds.put(R.id.bgDetailList, 6);
    sViewsWithIds.put(R.id.tipButton, 7);
    sViewsWithIds.put(R.id.saveButton, 8);
  }

  public ActivityMattingBinding(View _root) {
    // 9 slots: the root at 0 plus slots 1 to 8.
    this(_root, ViewDataBinding.mapBindings(null, _root, 9, null, sViewsWithIds));
  }

  private ActivityMattingBinding(View _root, Object[] _bindings) {
    super(_root
        , (TitleBackBar) _bindings[1]
        , (ImageView) _bindings[2]
        , (View) _bindings[3]
        , (ImageView) _bindings[4]
        , (RecyclerView) _bindings[5]
        , (RecyclerView) _bindings[6]
        , (View) _bindings[7]
        , (View) _bindings[8]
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
