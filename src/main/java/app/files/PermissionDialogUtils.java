/*
 * Shows an AlertDialog with the caller's message; cancel only closes it, while the positive button
 * asks PermissionUtils for that one permission.
 */
package app.files;

import android.app.Activity;
import android.content.Context;

import android.app.AlertDialog;

import permission.PermissionUtils;

/** Tells the user why a permission is needed, then asks for it. */
public final class PermissionDialogUtils {
    private PermissionDialogUtils() {
    }

    /**
     * context must be an Activity: the positive button casts it, so any other Context throws
     * ClassCastException, but only when that button is tapped.
     */
    public static void showPermissionDialog(Context context, String message, String permission) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) ->
                        PermissionUtils.requestPermission((Activity) context, permission))
                .show();
    }
}
