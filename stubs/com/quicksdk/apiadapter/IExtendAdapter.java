/*
 * Stand-in for the aggregator SDK that loads this channel adapter into a game (a host program with
 * its own sign-in and billing, not rebuilt here): just what the adapters and a game call.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionId);

    boolean isFunctionSupported(int functionId);

    void callFunctionWithParams(Activity activity, int functionId, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack, Object... params);
}
