/*
 * Each time the observed value emits a NavController, it registers a new
 * DestinationVisibilityListener bound to MainActivity on that controller, so the bottom navigation
 * is shown on its destination changes.
 */
package app.compress;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.valsanor.photocompression.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavControllerObserver implements Observer<NavController> {
    public final MainActivity activity;

    @Override
    public final void onChanged(NavController navController) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A fresh listener is added on every emission; receiving the same controller twice
        // registers two listeners.
        DestinationVisibilityListener destinationVisibilityListener = new DestinationVisibilityListener(this.activity);
        // Registering notifies the new listener of the current destination first
        navController.addOnDestinationChangedListener(destinationVisibilityListener);
    }

    public NavControllerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
