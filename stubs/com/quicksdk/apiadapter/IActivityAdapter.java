/*
 * Stand-in for the aggregator SDK that loads this channel adapter into a game (a host program with
 * its own sign-in and billing, not rebuilt here): just what the adapters and a game call.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The game activity's lifecycle, handed on to the channel.
 */
public interface IActivityAdapter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void onWindowFocusChanged(boolean hasFocus);

    void onCreate(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onApplicationInit(Context context);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    ClassLoader getClassLoader();

    Resources getResources();
}
