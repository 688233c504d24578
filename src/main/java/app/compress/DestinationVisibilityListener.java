package app.compress;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.valsanor.photocompression.activity.BaseActivity;
import com.valsanor.photocompression.activity.MainActivity;
import app.databinding.BottomNavBindingBase;
import util.ColorUtils;

/** Makes the bottom navigation visible whenever the navigation destination changes. */
public final class DestinationVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    /**
     * Runs on every destination change and only ever shows the bar; this class never hides it.
     */
    @Override
    public final void onDestinationChanged(NavController navController, androidx.navigation.NavDestination i_2Var, Bundle arguments) {
        View view;
        BaseActivity baseActivity = this.activity;
        int i = MainActivity.NONE;
        ColorUtils.checkNotNullParameter(baseActivity, "this$0");
        ColorUtils.checkNotNullParameter(navController, "$noName_0");
        ColorUtils.checkNotNullParameter(i_2Var, "destination");
        // The cast assumes the activity's binding is a BottomNavBindingBase; any other binding
        // type throws ClassCastException.
        BottomNavBindingBase bottomNavBinding = (BottomNavBindingBase) baseActivity.getBinding();
        // If there is no binding yet, the call does nothing instead of failing.
        if (bottomNavBinding == null) {
            view = null;
        } else {
            view = bottomNavBinding.bottomNav;
        }
        if (view != null) {
            view.setVisibility(0);
        }
    }

    public DestinationVisibilityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
