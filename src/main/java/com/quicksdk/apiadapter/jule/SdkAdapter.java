/*
 * Bridges QuickSDK's lifecycle calls to TordaRex. init flags that initialisation was requested and
 * starts TordaRex on the UI thread. exit logs the user out through TordaRex and records that an
 * exit is under way. initSuccessed, initFailed and exitSuccessed forward results to the matching
 * QuickSDK notifiers when one is registered. The shared instance comes from a lazily loaded holder
 * class.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.util.Log;

import com.pelterel.sdk.TordaRex;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {
    private final String TAG = "channel.jule";
    private boolean isExit = false;
    /**
     * 初始化状态，
     * 默认为：false
     */
    public static volatile boolean sInitCalled = false;


    public SdkAdapter() {

    }

    @Override
    public void init(final Activity activity) {
        try {
            // Set before TordaRex starts, so it records that init was asked for, not that it
            // succeeded.
            sInitCalled = true;
            Log.w(TAG, "init" + " 131聚乐渠道初始化");
            // Only posting the Runnable is inside the try. An exception thrown later by
            // initTordaRex on the UI thread is not caught here and does not reach the init
            // notifier.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TordaRex.initTordaRex(activity, AppConfig.getInstance().getConfigValue("channel_game_code"));
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "init" + " exception;message=" + e.getMessage());
            if (QuickSDK.getInstance().getInitNotifier() != null)
                QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
        }
    }

    @Override
    public void exit(Activity activity) {
        Log.d(TAG, "exit");
        // Marks that an exit is under way; it can be read later with isExit() to tell an exit
        // from a plain logout.
        isExit = true;
        Log.d(TAG, "exit: logout");
        TordaRex.logout(activity);

    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }

    @Override
    public String getSdkSubVersion() {
        return "15";
    }


    public void setIsExit(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return this.isExit;
    }

    public void initSuccessed() {
        Log.w(TAG, "★★★ init success ★★★");
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void initFailed(String msg) {
        Log.e(TAG, "init failed: " + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onFailed(msg, "");
    }

    public void exitSuccessed() {
        Log.d(TAG, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    @Override
    public String getChannelSdkVersion() {
        return "6.40.0010";
    }

    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

}
