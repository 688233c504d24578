/*
 * Binds a settings page whose RelativeLayout root holds a ViewPager, scale and degree seek bars
 * and a four-button radio group. mapBindings fills 21 slots, but ViewPagerBindingBase takes only
 * the root, so all twenty id-mapped views are cast into locals and none is kept in a field. The
 * root is linked to this binding and flagged dirty until executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valsanor.photocompression.R;

public final class ViewPagerSettingsBinding extends ViewPagerBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Set to -1 once super() returns, then overwritten with 1 later in the same constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    // text_title_view_pager maps to slot 1, and the constructor casts that slot to ViewPager, so
    // that id must belong to a ViewPager in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title_view_pager, 1);
    sViewsWithIds.put(R.id.scale_layout, 2);
    sViewsWithIds.put(R.id.width_text, 3);
    sViewsWithIds.put(R.id.scale_hint_text, 4);
    sViewsWithIds.put(R.id.scale_value_text, 5);
    sViewsWithIds.put(R.id.scaleSeek_one, 6);
    sViewsWithIds.put(R.id.degree_layout, 7);
    sViewsWithIds.put(R.id.degree_text, 8);
    sViewsWithIds.put(R.id.degree_hint_text, 9);
    sViewsWithIds.put(R.id.degree_value_text, 10);
    sViewsWithIds.put(R.id.scaleSeek_two, 11);
    sViewsWithIds.put(R.id.radio_layout, 12);
    sViewsWithIds.put(R.id.label_text_radio, 13);
    sViewsWithIds.put(R.id.radio_hint_text, 14);
    sViewsWithIds.put(R.id.radio_group, 15);
    sViewsWithIds.put(R.id.radio_button_one, 16);
    sViewsWithIds.put(R.id.radio_button_two, 17);
    sViewsWithIds.put(R.id.radio_button_three, 18);
    sViewsWithIds.put(R.id.radio_button_four, 19);
    sViewsWithIds.put(R.id.action_text, 20);
  }

  public ViewPagerSettingsBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 21, null, sViewsWithIds));
  }

  private ViewPagerSettingsBinding(View _root, Object[] _bindings) {
    // None of the views cast below is passed on or stored, so they live only for the length of
    // this constructor.
    super(_root);
    // Views bound by id without a field; the casts keep their type checks.
    SeekBar scaleSeekTwo = (SeekBar) _bindings[11];
    SeekBar scaleSeekOne = (SeekBar) _bindings[6];
    TextView actionText = (TextView) _bindings[20];
    RadioButton radioButtonThree = (RadioButton) _bindings[18];
    RadioButton radioButtonOne = (RadioButton) _bindings[16];
    RadioButton radioButtonTwo = (RadioButton) _bindings[17];
    RadioButton radioButtonFour = (RadioButton) _bindings[19];
    TextView radioHintText = (TextView) _bindings[14];
    TextView degreeHintText = (TextView) _bindings[9];
    TextView scaleHintText = (TextView) _bindings[4];
    TextView scaleValueText = (TextView) _bindings[5];
    RelativeLayout radioLayout = (RelativeLayout) _bindings[12];
    RelativeLayout degreeLayout = (RelativeLayout) _bindings[7];
    RelativeLayout scaleLayout = (RelativeLayout) _bindings[2];
    RadioGroup radioGroup = (RadioGroup) _bindings[15];
    TextView labelTextRadio = (TextView) _bindings[13];
    TextView degreeText = (TextView) _bindings[8];
    TextView degreeValueText = (TextView) _bindings[10];
    TextView widthText = (TextView) _bindings[3];
    ViewPager viewPager = (ViewPager) _bindings[1];
    ((RelativeLayout) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Guarded by the same lock as executeBindings() and hasPendingBindings(), so hasPendingBindings() sees this 1 until executeBindings() clears it.
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    // Resetting to 0 is the only work done here; with no bound variables there is no view to
    // update.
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
