package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner that cannot be cancelled, shown while a server call runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
