package app.files;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Dialogs shown while work runs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A spinner with the message, not yet shown and not cancellable. */
    public static Dialog createLoadingDialog(Context context, String message) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        return dialog;
    }
}
