/*
 * Binds a ScrollView screen with a title bar, icons, captions and a four-button radio group.
 * mapBindings fills 16 slots. Eleven views go to ScrollRadioBindingBase, while the hint text,
 * layout, label and the RadioGroup itself stay in locals, so the group is not reachable through a
 * field. The root is linked to this binding and flagged dirty until executeBindings() clears the
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

public final class ScrollRadioBinding extends ScrollRadioBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slots 1 to 6 use the same ids and order as RadioGroupBinding, but radio_button_one is added
    // here, which shifts the buttons to slots 11 to 14 and action_text to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_edit, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.icon_image_edit, 3);
    sViewsWithIds.put(R.id.back_image_edit, 4);
    sViewsWithIds.put(R.id.subtitle_text_edit, 5);
    sViewsWithIds.put(R.id.caption_text_edit, 6);
    sViewsWithIds.put(R.id.radio_layout, 7);
    sViewsWithIds.put(R.id.label_text_radio, 8);
    sViewsWithIds.put(R.id.radio_hint_text, 9);
    sViewsWithIds.put(R.id.radio_group, 10);
    sViewsWithIds.put(R.id.radio_button_one, 11);
    sViewsWithIds.put(R.id.radio_button_two, 12);
    sViewsWithIds.put(R.id.radio_button_three, 13);
    sViewsWithIds.put(R.id.radio_button_four, 14);
    sViewsWithIds.put(R.id.action_text, 15);
  }

  public ScrollRadioBinding(View _root) {
    // The 16 must stay one above the highest slot, 15; slot 0, read below as a ScrollView, is the
    // root and has no map entry, so a layout with another root type fails that cast.
    this(_root, ViewDataBinding.mapBindings(null, _root, 16, null, sViewsWithIds));
  }

  private ScrollRadioBinding(View _root, Object[] _bindings) {
    // Buttons go in the order three, one, two, four, taken from slots 13, 11, 12 and 14.
    super(_root
        , (ImageView) _bindings[4]
        , (TextView) _bindings[15]
        , (TextView) _bindings[6]
        , (ImageView) _bindings[2]
        , (RadioButton) _bindings[13]
        , (RadioButton) _bindings[11]
        , (RadioButton) _bindings[12]
        , (RadioButton) _bindings[14]
        , (TextView) _bindings[5]
        , (ImageView) _bindings[3]
        , (TitleBackBar) _bindings[1]
        );
    // Views bound by id without a field; the casts keep their type checks.
    TextView radioHintText = (TextView) _bindings[9];
    RelativeLayout radioLayout = (RelativeLayout) _bindings[7];
    RadioGroup radioGroup = (RadioGroup) _bindings[10];
    TextView labelTextRadio = (TextView) _bindings[8];
    ((ScrollView) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Same lock as executeBindings() and hasPendingBindings().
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
