/*
 * Binds a scrolling settings screen with a title bar, two radio groups of three buttons each, a
 * hint text and an action text. mapBindings fills 23 slots from the id table. Fourteen views go to
 * ScrollSettingsBindingBase, while four layouts and four label texts stay in locals. The root
 * ScrollView's tag is cleared, the root is linked to this binding, and a dirty bit stays set until
 * executeBindings() clears it.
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

public final class ScrollSettingsBinding extends ScrollSettingsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Unlike the other settings bindings, this table maps no icon_image_edit or caption_text_edit
    // id, so back_image_edit sits at slot 3 and subtitle_text_edit at slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_edit, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.back_image_edit, 3);
    sViewsWithIds.put(R.id.subtitle_text_edit, 4);
    sViewsWithIds.put(R.id.warp_layout, 5);
    sViewsWithIds.put(R.id.warp_text, 6);
    sViewsWithIds.put(R.id.format_layout, 7);
    sViewsWithIds.put(R.id.format_text, 8);
    sViewsWithIds.put(R.id.radio_group_format, 9);
    sViewsWithIds.put(R.id.radio_format_one, 10);
    sViewsWithIds.put(R.id.radio_format_two, 11);
    sViewsWithIds.put(R.id.radio_format_three, 12);
    sViewsWithIds.put(R.id.mode_layout, 13);
    sViewsWithIds.put(R.id.mode_text, 14);
    sViewsWithIds.put(R.id.type_layout, 15);
    sViewsWithIds.put(R.id.type_text, 16);
    // The type group follows the format group's pattern: radio_group_type is at 17 with its
    // buttons at 18 to 20, just as radio_group_format is at 9 with its buttons at 10 to 12.
    sViewsWithIds.put(R.id.radio_group_type, 17);
    sViewsWithIds.put(R.id.radio_type_one, 18);
    sViewsWithIds.put(R.id.radio_type_two, 19);
    sViewsWithIds.put(R.id.radio_type_three, 20);
    sViewsWithIds.put(R.id.action_text, 21);
    sViewsWithIds.put(R.id.hint_text, 22);
  }

  public ScrollSettingsBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 23, null, sViewsWithIds));
  }

  private ScrollSettingsBinding(View _root, Object[] _bindings) {
    // The arguments are neither in slot order nor grouped by radio group: format buttons from
    // slots 12 and 11 come first, slot 10 comes later, and the two RadioGroups go in as slot 17
    // and then slot 9.
    super(_root
        , (RadioButton) _bindings[12]
        , (RadioButton) _bindings[11]
        , (ImageView) _bindings[3]
        , (TextView) _bindings[21]
        , (TextView) _bindings[22]
        , (ImageView) _bindings[2]
        , (RadioButton) _bindings[18]
        , (RadioButton) _bindings[10]
        , (RadioGroup) _bindings[17]
        , (RadioGroup) _bindings[9]
        , (TextView) _bindings[4]
        , (RadioButton) _bindings[19]
        , (TitleBackBar) _bindings[1]
        , (RadioButton) _bindings[20]
        );
    // Views bound by id without a field; the casts keep their type checks.
    RelativeLayout warpLayout = (RelativeLayout) _bindings[5];
    RelativeLayout typeLayout = (RelativeLayout) _bindings[15];
    RelativeLayout modeLayout = (RelativeLayout) _bindings[13];
    RelativeLayout formatLayout = (RelativeLayout) _bindings[7];
    TextView typeText = (TextView) _bindings[16];
    TextView warpText = (TextView) _bindings[6];
    TextView modeText = (TextView) _bindings[14];
    TextView formatText = (TextView) _bindings[8];
    ((ScrollView) _bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Same lock as executeBindings() and hasPendingBindings(); the 1 remains until executeBindings() clears it.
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
