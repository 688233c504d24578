/*
 * Static wrappers over the AndroidX compat permission calls: one checks a single permission and
 * the other asks for one. Every request uses request code 0, so the activity's result callback
 * cannot tell requests apart by their code.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks and requests. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }
}
