/*
 * Keeps the application context in appContext and sets up UMConfigure analytics at startup, with
 * its logging off. preInit runs on every launch. The full init runs only when "isFirst" in the
 * PREFERENCE_NAME preferences is false; a missing key reads as true, and this class never writes
 * it.
 */
package com.valsanor.photocompression;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;

import app.files.ChannelUtil;

public class ProxyApplication extends Application {
    public static Context appContext;
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        appContext=getApplicationContext();
        UMConfigure.setLogEnabled(false);
        SharedPreferences sp=getSharedPreferences("PREFERENCE_NAME",Context.MODE_PRIVATE);
        Boolean isFirst=sp.getBoolean("isFirst",true);
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY", ChannelUtil.getChannel());
        // Full analytics init only after the first launch
        if(!isFirst){
            UMConfigure.init(appContext,"YOUR_UMENG_APPKEY", ChannelUtil.getChannel(),1,"");
        }
    }
}
