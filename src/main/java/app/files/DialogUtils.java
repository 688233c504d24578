package app.files;

import android.app.Dialog;
import android.content.Context;

import dialog.LoadingDialog;

/** Dialogs shown while work runs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A spinner with the message, not yet shown and not cancellable. */
    public static Dialog createLoadingDialog(Context context, String message) {
        return new LoadingDialog(context, message);
    }
}
