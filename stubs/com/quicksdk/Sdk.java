/*
 * Stand-in for the aggregator SDK that loads this channel adapter into a game (a host program with
 * its own sign-in and billing, not rebuilt here): just what the adapters and a game call.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.jule.AdapterFactory;

/**
 * The aggregator's entry for init: it hands on to the channel's SdkAdapter.
 */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        new AdapterFactory().adtSdk().init(activity);
    }
}
