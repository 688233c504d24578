/*
 * Keeps the bottom navigation shown on every destination change. It fetches MainActivity's binding
 * and, if both the binding and its bottomNav view exist, sets that view to VISIBLE; it never hides
 * the view.
 */
package app.compress;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valsanor.photocompression.activity.MainActivity;
import app.databinding.BottomNavBindingBase;
import kotlin.jvm.internal.Intrinsics;

/** Makes the bottom navigation visible whenever the navigation destination changes. */
public final class DestinationVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        View view;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        BottomNavBindingBase bottomNavBinding = this.activity.getBinding();
        // getBinding may return null; the check leaves visibility unchanged instead of throwing.
        if (bottomNavBinding == null) {
            view = null;
        } else {
            view = bottomNavBinding.bottomNav;
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public DestinationVisibilityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
