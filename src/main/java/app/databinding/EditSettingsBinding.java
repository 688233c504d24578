/*
 * Binds a settings layout that holds a title bar, scale and degree seek bars, two manual inputs
 * and a four-button radio group. mapBindings fills a 31-slot array, placing each id from
 * sViewsWithIds at its slot. The private constructor passes 18 of those views to
 * EditSettingsBindingBase in that class's parameter order and keeps twelve more only as locals. It
 * then clears the root's tag and links the root to this binding. The dirty bit set at the end
 * stays until executeBindings() runs and clears it; no variable is ever bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;
import com.valsanor.photocompression.customView.TitleBackBar;

public final class EditSettingsBinding extends EditSettingsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * The -1 is replaced by 1 before the constructor returns: field initializers run right after
   * super(), and the constructor sets 1 afterwards.
   */
  public long mDirtyFlags = -1L;

  static {
    // Keys are view ids and values are slots 1 through 30, so the 31 passed to mapBindings is the
    // highest slot plus one; a new id needs both its own slot and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_edit, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.icon_image_edit, 3);
    sViewsWithIds.put(R.id.back_image_edit, 4);
    sViewsWithIds.put(R.id.subtitle_text_edit, 5);
    sViewsWithIds.put(R.id.caption_text_edit, 6);
    sViewsWithIds.put(R.id.scale_layout, 7);
    sViewsWithIds.put(R.id.width_text, 8);
    sViewsWithIds.put(R.id.scale_value_text, 9);
    sViewsWithIds.put(R.id.scale_seek_layout, 10);
    sViewsWithIds.put(R.id.scaleSeek_one, 11);
    sViewsWithIds.put(R.id.scale_hint_text, 12);
    sViewsWithIds.put(R.id.manual_layout, 13);
    sViewsWithIds.put(R.id.manual_edit_one, 14);
    sViewsWithIds.put(R.id.text_one, 15);
    sViewsWithIds.put(R.id.manual_edit_two, 16);
    sViewsWithIds.put(R.id.text_two, 17);
    sViewsWithIds.put(R.id.degree_text, 18);
    sViewsWithIds.put(R.id.degree_unit_text, 19);
    sViewsWithIds.put(R.id.scaleSeek_two, 20);
    sViewsWithIds.put(R.id.degree_hint_text, 21);
    sViewsWithIds.put(R.id.radio_layout, 22);
    sViewsWithIds.put(R.id.label_text_radio, 23);
    sViewsWithIds.put(R.id.radio_hint_text, 24);
    sViewsWithIds.put(R.id.radio_group, 25);
    sViewsWithIds.put(R.id.radio_button_one, 26);
    sViewsWithIds.put(R.id.radio_button_two, 27);
    sViewsWithIds.put(R.id.radio_button_three, 28);
    sViewsWithIds.put(R.id.radio_button_four, 29);
    sViewsWithIds.put(R.id.action_text, 30);
  }

  public EditSettingsBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 31, null, sViewsWithIds));
  }

  private EditSettingsBinding(View _root, Object[] _bindings) {
    // Arguments follow the base constructor's order, not slot order: for example slot 4
    // (back_image_edit) becomes backImage and slot 20 (scaleSeek_two) becomes scaleSeekTwo.
    super(_root
        , (ImageView) _bindings[4]
        , (SeekBar) _bindings[20]
        , (SeekBar) _bindings[11]
        , (TextView) _bindings[30]
        , (TextView) _bindings[6]
        , (ImageView) _bindings[2]
        , (RadioButton) _bindings[28]
        , (RadioButton) _bindings[26]
        , (RadioButton) _bindings[27]
        , (RadioButton) _bindings[29]
        , (EditText) _bindings[16]
        , (TextView) _bindings[21]
        , (TextView) _bindings[12]
        , (TextView) _bindings[9]
        , (EditText) _bindings[14]
        , (TextView) _bindings[5]
        , (ImageView) _bindings[3]
        , (TitleBackBar) _bindings[1]
        );
    // Views bound by id without a field; the casts keep their type checks.
    TextView radioHintText = (TextView) _bindings[24];
    TextView degreeUnitText = (TextView) _bindings[19];
    RelativeLayout scaleSeekLayout = (RelativeLayout) _bindings[10];
    RelativeLayout radioLayout = (RelativeLayout) _bindings[22];
    RelativeLayout scaleLayout = (RelativeLayout) _bindings[7];
    RadioGroup radioGroup = (RadioGroup) _bindings[25];
    RelativeLayout manualLayout = (RelativeLayout) _bindings[13];
    TextView textTwo = (TextView) _bindings[17];
    TextView textOne = (TextView) _bindings[15];
    TextView labelTextRadio = (TextView) _bindings[23];
    TextView degreeText = (TextView) _bindings[18];
    TextView widthText = (TextView) _bindings[8];
    ((LinearLayout) _bindings[0]).setTag(null);
    // Stores this binding on the root under the library's dataBinding key, so code that holds the
    // view can get the binding back through that key.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Same lock as executeBindings() and hasPendingBindings(); the 1 set here stays until executeBindings() clears it.
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    // Resets all dirty bits under the lock; no view is updated because this binding has no
    // variables.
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
