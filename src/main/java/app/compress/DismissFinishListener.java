/*
 * Handles a click on a dialog by dismissing it and finishing the given WelcomeActivity. Unlike
 * AgreeClickListener, it writes no preference and opens no other screen.
 */
package app.compress;

import android.app.Dialog;
import android.view.View;

import com.valsanor.photocompression.activity.WelcomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Dismisses the dialog and closes the welcome screen. */
public final class DismissFinishListener implements View.OnClickListener {
    public final Dialog dialog;
    public final WelcomeActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        WelcomeActivity welcomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$mDialog");
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        // Dismissing first avoids leaking the dialog's window once the activity is destroyed.
        dialog.dismiss();
        welcomeActivity.finish();
    }

    public DismissFinishListener(Dialog dialog, WelcomeActivity welcomeActivity) {
        this.dialog = dialog;
        this.activity = welcomeActivity;
    }
}
