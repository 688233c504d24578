/*
 * Receives WeChat Open SDK payment callbacks and, after a successful pay response, asks the server
 * for the payment result of the pending order. Intents pass from onCreate and onNewIntent through
 * the shared IWXAPI to onReq or onResp. The pending order number is shared with other code through
 * the "mchOrderNo" preference and is removed here before the query is sent. The app id comes from
 * "my_appid".
 */
package com.solvalor.base.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valsanor.photocompression.R;
import com.solvalor.base.api.response.VipInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import network.ApiService;
import network.RequestManager;

import callback.RequestCallback;
import callback.VipInfoObserver;

import dialog.LoadingDialog;

import util.CommonUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = CommonUtils.getWxApi();

        try {
            Intent intent = this.getIntent();
            // Exceptions from parsing the intent are printed and swallowed.
            wxApi.handleIntent(intent, (IWXAPIEventHandler) this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the activity's intent so that getIntent reflects this new delivery.
        this.setIntent(intent);
        wxApi.handleIntent(intent, (IWXAPIEventHandler) this);
    }

    @Override
    public final void onReq(BaseReq req) {
        req.getType();
        this.finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Unlike the login screen, a user cancel shows no toast here, while any code other than OK
        // or cancel shows the generic unknown message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            default: {
                int errcodeUnknown = R.string.errcode_unknown;
                String message;
                // Resolves the message through the application context, and if the resource is
                // missing, shows the numeric resource id as text instead.
                try {
                    message = Utils.getApp().getString(errcodeUnknown);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    message = String.valueOf(errcodeUnknown);
                }
                ToastUtils.showShort(message);
                break;
            }
        }

        // Only response type 5 with errCode 0 (ERR_OK) goes on to the query, and every other
        // response closes the screen.
        if (resp.getType() == 5 && resp.errCode == 0){ //微信支付
            LoadingDialog dialog = new LoadingDialog(this);

            RequestCallback<VipInfo> callback = new RequestCallback<VipInfo>() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onSuccess(VipInfo response) {
                    // A null VipInfo gets the longer message saying the payment status was not
                    // found yet, and either way the screen then closes.
                    if (response != null){
                        ToastUtils.showShort("支付成功");
                    }else {
                        ToastUtils.showLong("还未查询到您的支付状态,请稍后【退出登录】后重新【登录】查询或者联系客服！");
                    }

                    finish();
                }

                @Override
                public void onError(Integer errorCode, String errorMsg) {
                    ToastUtils.showShort(errorCode + ":" + errorMsg);
                    finish();
                }

                @Override
                public void onFinish() {
                    // Returns early once onSuccess or onError has already called finish() before
                    // onFinish runs.
                    if (isDestroyed() || isFinishing()){
                        return;
                    }
                    dialog.dismiss();
                }
            };

            // The order number comes from preferences. When it is null or empty, no query is made
            // and the screen closes.
            String mchOrderNo = SPUtils.getInstance().getString("mchOrderNo");
            if (!(mchOrderNo == null || mchOrderNo.length() == 0)){
                // The number is removed before the request is sent, so a later pay response with
                // no newly stored number finishes without querying.
                SPUtils.getInstance().remove("mchOrderNo");
                RequestManager.INSTANCE.request(
                        ((ApiService) RequestManager.INSTANCE.getService()).queryWxPayResult(
                                SPUtils.getInstance()
                                        .getString("my_appid"),
                                mchOrderNo),
                        new VipInfoObserver(callback));
            } else {
                finish();
            }
        }else {
            finish();
        }

    }

}
