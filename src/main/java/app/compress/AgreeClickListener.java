/*
 * Handles a click on a dialog. It dismisses the dialog, stores isFirst as false in the
 * WelcomeActivity's preferences and initialises Umeng analytics with the channel from ChannelUtil.
 * It then starts MainActivity and finishes the welcome screen. The dialog and activity come in
 * through the constructor and are used only inside onClick.
 */
package app.compress;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.umeng.commonsdk.UMConfigure;
import com.valsanor.photocompression.activity.MainActivity;
import com.valsanor.photocompression.activity.WelcomeActivity;
import app.files.ChannelUtil;
import kotlin.jvm.internal.Intrinsics;

/** Records that the first launch is done, initialises analytics and opens the main screen. */
public final class AgreeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final WelcomeActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        WelcomeActivity welcomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$mDialog");
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        dialog.dismiss();
        SharedPreferences preferences = welcomeActivity.getPrefs();
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirst", false);
        // commit writes synchronously, so the flag is saved before analytics starts and the screen
        // is left.
        editor.commit();
        UMConfigure.init(welcomeActivity, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(), 1, "");
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        welcomeActivity.finish();
    }

    public AgreeClickListener(Dialog dialog, WelcomeActivity welcomeActivity) {
        this.dialog = dialog;
        this.activity = welcomeActivity;
    }
}
