package app.files;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valsanor.photocompression.ProxyApplication;

/** The distribution channel reported to analytics. */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    /** The manifest's UMENG_CHANNEL meta-data, or "official" when the app names none. */
    public static String getChannel() {
        Context context = ProxyApplication.appContext;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("UMENG_CHANNEL", "official");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always installed
        }
        return "official";
    }
}
