/*
 * A progress dialog that cannot be cancelled, with its content built in code: a centred vertical
 * column holding a spinner and, when a message is given, a text line under it. The one-argument
 * constructor passes a null message, so only the spinner shows.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner, with a message when one is given, that cannot be cancelled; shown while work runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
        }
        setContentView(content);
        // Back presses and taps outside leave it showing, so whoever shows it must dismiss it.
        setCancelable(false);
    }
}
