/*
 * Builds one WeChat IWXAPI for the whole app on first use and registers it with the app id read
 * from resources. The method is synchronized, so calls racing on first use create and register the
 * API only once. ProxyApplication.appContext must be set before the first call.
 */
package util;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valsanor.photocompression.ProxyApplication;
import com.valsanor.photocompression.R;

/** The app's WeChat OpenSDK entry, registered with the app id set as R.string.wx_app_id. */
public final class CommonUtils {
    private static IWXAPI wxApi;

    private CommonUtils() {
    }

    public static synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = ProxyApplication.appContext.getString(R.string.wx_app_id);
            wxApi = WXAPIFactory.createWXAPI(ProxyApplication.appContext, appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }
}
