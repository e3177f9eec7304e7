/*
 * Application subclass that loads AppConfig at process start and then notifies the activity
 * adapter that AdapterFactory returns. This makes the configuration ready before ActivityAdapter
 * reads product values.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Application;
import android.util.Log;

import com.quicksdk.utility.AppConfig;

/**
 * 渠道 Application 实现
 * 在 Application.onCreate 中完成文件初始化
 */
public class ChannelApplication extends Application {
    private static final String TAG = "channel.jule";
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "ChannelApplication.onCreate");
        
        // Any Throwable is caught and only its message is logged, so a failure here does not stop
        // the app from starting.
        try {
            // 初始化配置
            AppConfig.getInstance().init(this);
            
            // 分发给 Activity 适配器处理
            new AdapterFactory().adtActivity().onApplicationInit(this);
            
        } catch (Throwable e) {
            Log.e(TAG, "ChannelApplication.onCreate error: " + e.getMessage());
        }
    }
}
