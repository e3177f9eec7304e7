/*
 * Stand-in for the aggregator SDK that loads this channel adapter into a game (a host program with
 * its own sign-in and billing, not rebuilt here): just what the adapters and a game call.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/**
 * The aggregator's plugins: none are loaded here, so a call is only logged.
 */
public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void callPlugin(Activity activity, int pluginId, Object... params) {
        Log.d("quicksdk", "callPlugin " + pluginId + ": no plugin");
    }
}
