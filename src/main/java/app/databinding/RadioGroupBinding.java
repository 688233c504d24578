/*
 * Binds a screen with a title bar, icons, captions and a radio group of three buttons. mapBindings
 * fills 14 slots from the id table. Eleven views go to RadioGroupBindingBase in its parameter
 * order, and the layout and label in slots 7 and 8 stay local. The root LinearLayout in slot 0 is
 * cleared of its tag, linked to this binding and flagged dirty until executeBindings() resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

public final class RadioGroupBinding extends RadioGroupBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // No radio_button_one id is mapped here, so the buttons take slots 10 to 12 and action_text
    // takes 13, the last slot under the count of 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_edit, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.icon_image_edit, 3);
    sViewsWithIds.put(R.id.back_image_edit, 4);
    sViewsWithIds.put(R.id.subtitle_text_edit, 5);
    sViewsWithIds.put(R.id.caption_text_edit, 6);
    sViewsWithIds.put(R.id.radio_layout, 7);
    sViewsWithIds.put(R.id.label_text_radio, 8);
    sViewsWithIds.put(R.id.radio_group, 9);
    sViewsWithIds.put(R.id.radio_button_two, 10);
    sViewsWithIds.put(R.id.radio_button_three, 11);
    sViewsWithIds.put(R.id.radio_button_four, 12);
    sViewsWithIds.put(R.id.action_text, 13);
  }

  public RadioGroupBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 14, null, sViewsWithIds));
  }

  private RadioGroupBinding(View _root, Object[] _bindings) {
    // For example, slot 9 (radio_group) becomes radioGroup and slot 11 (radio_button_three)
    // becomes radioButtonThree.
    super(_root
        , (ImageView) _bindings[4]
        , (TextView) _bindings[13]
        , (TextView) _bindings[6]
        , (ImageView) _bindings[2]
        , (RadioButton) _bindings[11]
        , (RadioButton) _bindings[10]
        , (RadioButton) _bindings[12]
        , (RadioGroup) _bindings[9]
        , (TextView) _bindings[5]
        , (ImageView) _bindings[3]
        , (TitleBackBar) _bindings[1]
        );
    // Views bound by id without a field; the casts keep their type checks.
    RelativeLayout radioLayout = (RelativeLayout) _bindings[7];
    TextView labelTextRadio = (TextView) _bindings[8];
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
