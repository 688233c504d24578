/*
 * Receives WeChat Open SDK callbacks and turns a successful authorization into a login request.
 * onCreate and onNewIntent hand the intent to the shared IWXAPI, which calls back onReq or onResp.
 * onResp first shows a toast for any non-OK error code. Then, only for an OK auth response, it
 * sends the returned code and the app id stored under "my_appid" to wxLogin while a loading dialog
 * is shown. Every other path calls finish() directly, and on the login path the request callback
 * closes the screen.
 */
package com.solvalor.base.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsanor.photocompression.R;
import com.solvalor.base.api.response.UserInfos;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import network.ApiService;
import network.RequestManager;

import callback.RequestCallback;
import callback.UserInfosObserver;

import dialog.LoadingDialog;

import util.CommonUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = CommonUtils.getWxApi();

        WeakActivityHandler weakActivityHandler = new WeakActivityHandler(this);

        // Exceptions thrown while the SDK parses the intent are printed and swallowed, so they do
        // not crash the activity.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    // App接收微信请求或发送响应结果
    @Override
    public final void onReq(BaseReq req) {
        req.getType();
        // Incoming requests are not processed, and the activity just closes.
        finish();
    }

    // App接收微信请求或发送响应结果
    @Override
    public final void onResp(BaseResp baseResp) {
        // Error codes here only choose a toast. ERR_OK shows nothing, ERR_SENT_FAILED and unlisted
        // codes share the generic unknown message, and the check below decides what happens next.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, getString(R.string.errcode_cancel), Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toast.makeText(this, getString(R.string.errcode_unknown), Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, getString(R.string.errcode_deny), Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, getString(R.string.errcode_unsupported), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, getString(R.string.errcode_unknown), Toast.LENGTH_SHORT).show();
                break;
        }

        // 登录微信
        if ( baseResp.getType() == 1 && baseResp.errCode == 0){
            // Reached only for response type 1 with errCode 0 (ERR_OK), which is what makes this
            // cast to SendAuth.Resp valid.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;

            String code = resp.code;

            LoadingDialog dialog = new LoadingDialog(this);

            RequestCallback<UserInfos> callback = new RequestCallback<UserInfos>() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onSuccess(UserInfos response) {
                    finish();
                }

                @Override
                public void onError(Integer errorCode, String errorMsg) {
                    ToastUtils.showShort(errorCode + ":" + errorMsg);
                    finish();
                }

                @Override
                public void onFinish() {
                    // When onFinish runs after onSuccess or onError, finish() has already been
                    // called, so the dismiss is skipped.
                    if (isDestroyed() || isFinishing()){
                        return;
                    }
                    dialog.dismiss();
                }
            };

            // The app id is read from preferences at call time, and the returned UserInfos is not
            // used here beyond closing the screen.
            RequestManager.INSTANCE.request(
                    ((ApiService) RequestManager.INSTANCE.getService()).wxLogin(SPUtils.getInstance()
                            .getString("my_appid"), code),
                    new UserInfosObserver(callback));

        }else {
            finish();
        }

    }


    public static final class WeakActivityHandler extends Handler {
        public WeakActivityHandler(WXEntryActivity activity) {
            new WeakReference(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
        }
    }
}
