/*
 * Binds activity_setting. Five views are found by id and passed to SettingsBindingBase in slot
 * order; only the version text is typed as a TextView, and the rest are plain Views. The
 * constructor then tags the root with this binding and requests a rebind, which just clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsanor.photocompression.R;

/** Binding of activity_setting. */
public final class ActivitySettingBinding extends SettingsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.versionText, 2);
    sViewsWithIds.put(R.id.cacheButton, 3);
    sViewsWithIds.put(R.id.privacyButton, 4);
    sViewsWithIds.put(R.id.agreementButton, 5);
  }

  public ActivitySettingBinding(View _root) {
    // 6 slots: the root plus the five ids at slots 1 to 5.
    this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
  }

  private ActivitySettingBinding(View _root, Object[] _bindings) {
    super(_root
        , (View) _bindings[1]
        , (TextView) _bindings[2]
        , (View) _bindings[3]
        , (View) _bindings[4]
        , (View) _bindings[5]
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
    // Clearing under the lock pairs with the locked read in hasPendingBindings.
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
