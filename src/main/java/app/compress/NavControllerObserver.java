package app.compress;

import androidx.navigation.NavController;

import com.valsanor.photocompression.activity.MainActivity;
import util.ColorUtils;

/**
 * Each emitted value adds a new listener, so repeated emissions register more than one listener.
 */
public final class NavControllerObserver implements androidx.lifecycle.q_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object obj) {
        // Emitted values must be NavController instances, or this cast throws.
        NavController navController = (NavController) obj;
        int i = MainActivity.NONE;
        ColorUtils.checkNotNullParameter(this.activity, "this$0");
        DestinationVisibilityListener destinationVisibilityListener = new DestinationVisibilityListener(this.activity);
        // Notify the new listener of the current destination before registering it
        if (!navController.h.isEmpty()) {
            destinationVisibilityListener.a(navController, ((androidx.navigation.e_2) navController.h.peekLast()).b);
        }
        navController.l.add(destinationVisibilityListener);
    }

    public NavControllerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
