/*
 * Stand-in for the channel SDK's entry. Its sign-in and billing are services that are not rebuilt
 * here: each call opens the channel's screen, and the answer is what the player does there.
 */
package com.pelterel.sdk;

import android.app.Activity;
import android.content.Intent;

import com.pelterel.account.beans.ClientInfo;
import com.pelterel.account.util.JoloAccoutUtil;

/**
 * Each screen is started for a result under the request code that the adapter's
 * onActivityResult reads.
 */
public class TordaRex {
    public static final String ACTION_INIT = "com.pelterel.sdk.action.INIT";
    public static final String ACTION_LOGIN = "com.pelterel.sdk.action.LOGIN";
    public static final String ACTION_PAY = "com.pelterel.sdk.action.PAY";
    public static final String ACTION_LOGOUT = "com.pelterel.sdk.action.LOGOUT";
    public static final int REQUEST_INIT = 1000;
    public static final int REQUEST_LOGIN = 102;
    public static final int REQUEST_PAY = 103;
    public static final int REQUEST_LOGOUT = 109;

    public static void initTordaRex(Activity activity, String gameCode) {
        JoloAccoutUtil.setGameCode(gameCode);
        ClientInfo.packageName = activity.getPackageName();
        activity.startActivityForResult(new Intent(ACTION_INIT), REQUEST_INIT);
    }

    public static void login(Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_LOGIN);
    }

    public static void startPay(Activity activity, String order, String sign) {
        Intent intent = new Intent(ACTION_PAY);
        intent.putExtra("order", order);
        intent.putExtra("sign", sign);
        activity.startActivityForResult(intent, REQUEST_PAY);
    }

    public static void logout(Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_LOGOUT), REQUEST_LOGOUT);
    }

    /** Holds nothing to release. */
    public static void releaseTordaRex() {
    }
}
