/*
 * Builds the compress screen's binding from an inflated root. mapBindings looks up the seventeen
 * ids in sViewsWithIds and places each view at its slot. The constructor casts slots 1 to 17 into
 * ActivityCompressBinding's fields, clears slot 0's plain tag and adds a binding tag on the root.
 * It then marks itself dirty and asks for a rebind, which only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

/** Binding of activity_compress. */
public final class ActivityCompressBindingImpl extends ActivityCompressBinding {
  /**
   * Maps each view id to its slot; the slot numbers must stay in step with the casts in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.previewImage, 2);
    sViewsWithIds.put(R.id.selectImageHint, 3);
    sViewsWithIds.put(R.id.selectImageButton, 4);
    sViewsWithIds.put(R.id.switchPreviewButton, 5);
    sViewsWithIds.put(R.id.imageInfoText, 6);
    sViewsWithIds.put(R.id.ratioGroup, 7);
    sViewsWithIds.put(R.id.ratio100Button, 8);
    sViewsWithIds.put(R.id.ratio50Button, 9);
    sViewsWithIds.put(R.id.ratio30Button, 10);
    sViewsWithIds.put(R.id.originalFormatButton, 11);
    sViewsWithIds.put(R.id.pngButton, 12);
    sViewsWithIds.put(R.id.jpegButton, 13);
    sViewsWithIds.put(R.id.webpButton, 14);
    sViewsWithIds.put(R.id.kbInput, 15);
    sViewsWithIds.put(R.id.sizeTipButton, 16);
    sViewsWithIds.put(R.id.compressButton, 17);
  }

  public ActivityCompressBindingImpl(View _root) {
    // 18 slots: the root at 0 and the seventeen ids at 1 to 17.
    this(_root, ViewDataBinding.mapBindings(null, _root, 18, null, sViewsWithIds));
  }

  private ActivityCompressBindingImpl(View _root, Object[] _bindings) {
    super(_root
        , (TitleBackBar) _bindings[1]
        , (ImageView) _bindings[2]
        , (View) _bindings[3]
        , (View) _bindings[4]
        , (View) _bindings[5]
        , (TextView) _bindings[6]
        , (RadioGroup) _bindings[7]
        , (RadioButton) _bindings[8]
        , (RadioButton) _bindings[9]
        , (RadioButton) _bindings[10]
        , (RadioButton) _bindings[11]
        , (RadioButton) _bindings[12]
        , (RadioButton) _bindings[13]
        , (RadioButton) _bindings[14]
        , (EditText) _bindings[15]
        , (View) _bindings[16]
        , (View) _bindings[17]
        );
    ((LinearLayout) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    // The first rebind runs later, not inside the constructor; until it runs, hasPendingBindings
    // returns true.
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    // There is nothing to apply because the layout has no variables, so a rebind only resets the
    // flags to 0.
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
