/*
 * Binds a LinearLayout row that holds a check ImageView and five TextViews. mapBindings fills 7
 * slots from the id table. Four of the TextViews go to QuadTextBindingBase, while the ImageView in
 * slot 1 and text_three_quad in slot 3 stay local. The root is then linked to this binding and
 * marked dirty until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;

public final class ImageQuadTextBinding extends QuadTextBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_image, 1);
    sViewsWithIds.put(R.id.caption_text_quad, 2);
    sViewsWithIds.put(R.id.text_three_quad, 3);
    sViewsWithIds.put(R.id.text_two_quad, 4);
    sViewsWithIds.put(R.id.text_one_quad, 5);
    sViewsWithIds.put(R.id.text_four_quad, 6);
  }

  public ImageQuadTextBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 7, null, sViewsWithIds));
  }

  private ImageQuadTextBinding(View _root, Object[] _bindings) {
    // The order is first, second, fourth, caption: slot 5 (text_one_quad) becomes firstText, slot
    // 4 becomes secondText, slot 6 becomes fourthText and slot 2 becomes captionText.
    super(_root
        , (TextView) _bindings[5]
        , (TextView) _bindings[4]
        , (TextView) _bindings[6]
        , (TextView) _bindings[2]
        );
    // Views bound by id without a field; the casts keep their type checks.
    ImageView checkImage = (ImageView) _bindings[1];
    TextView textThreeQuad = (TextView) _bindings[3];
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
