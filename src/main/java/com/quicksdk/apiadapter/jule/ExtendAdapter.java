/*
 * Answers real-name verification requests (function id 105) with values set earlier through
 * setAdultChannel and setAgeChannel. Each of the three call entry points routes 105 to
 * getVerifiedInfo. That method packs the stored flags and the current user's uid into a JSON
 * object and hands it to the caller's callback when one is given. It then writes coarse age and
 * real-name values into the UserAdapter's user info and passes that to the plugin layer. The two
 * stored fields are shared state: a request reports whatever was last set, which is false and 0
 * before any setter runs.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
    private final String tag = "channel.jule";
    private boolean adultChannel;
    private int ageChannel;


    public ExtendAdapter() {
    }

    public void setAdultChannel(boolean adultChannel) {
        this.adultChannel = adultChannel;
        Log.d(tag, "adultChannel" + "=======" + adultChannel);
    }

    public void setAgeChannel(int ageChannel) {
        this.ageChannel = ageChannel;
        Log.d(tag, "ageChannel" + "=======" + ageChannel);
    }


    @Override
    public String callFunction(Activity activity, int functionId) {
        Log.d(tag, "callFunction" + "&&&&&&&&&&&&&&&&" + "you use funcType" + "===" + functionId);
        switch (functionId) {
            case 105://实名认证
                getVerifiedInfo(activity, null);
                break;

        }
        return "";
    }

    @Override
    public boolean isFunctionSupported(int functionId) {
        Log.d(tag, "isSupportedFunc" + "&&&&&&&&&&&&&&&&" + "funcType" + "===" + functionId);
        switch (functionId) {
            case 105:
                return true;
            default:
                return false;
        }

    }

    /**
     * The holder class is loaded on the first call, so the JVM's class initialization rules create
     * the shared instance lazily and once.
     */
    public static ExtendAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static ExtendAdapter adapter = new ExtendAdapter();
    }


    /**
     * callBack may be null. A JSONException is swallowed, leaving any keys put before it in the
     * object.
     */
    private void getVerifiedInfo(Activity activity, BaseCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        boolean realName = adultChannel;
        int age = ageChannel;
        UserInfo userInfo = UserAdapter.getInstance().getUserInfo(activity);
        try {
            // getUserInfo returns null before login and after logout; the uid is empty then.
            jsonObject.put("uid", userInfo == null ? "" : userInfo.getUID());
            jsonObject.put("age", age);
            jsonObject.put("realName", realName);
            jsonObject.put("resumeGame", true);
            jsonObject.put("other", "");
        } catch (JSONException e) {
        }
        Log.d(tag, jsonObject.toString());
        if (callBack != null) {
            callBack.onSuccess(jsonObject);
        }
        // The user info keeps only coarse values: realName "1" or "0", and age "18" for 18 and
        // over, otherwise "0". For example, age 17 is stored as "0". With no user there is
        // nothing to store.
        if (userInfo == null) {
            return;
        }
        userInfo.setRealName(realName ? "1" : "0");
        userInfo.setAge(age >= 18 ? "18" : "0");
        // Notify the plugin of the real-name result
        Extend.getInstance().callPlugin(activity, 10086, userInfo);
    }

    @Override
    public void callFunctionWithParams(Activity activity, int functionId, Object... params) {
        Log.d(tag, "callFunctionWithParams" + "&&&&&&&&&&&&&&&&" + "you use funcType" + "===" + functionId);
        switch (functionId) {
            case 105://实名认证
                getVerifiedInfo(activity, null);
                break;
            default:
                break;
        }


    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack, Object... params) {
        Log.d(tag, "callFunctionWithParamsCallBack" + "&&&&&&&&&&&&&&&&" + "you use funcType" + "===" + functionId);
        switch (functionId) {
            case 105://实名认证
                getVerifiedInfo(activity, callBack);
                break;
            default:
                break;
        }
    }

    /**
     * Parses a yyyyMMdd birth string and today's date as integers and divides their difference by
     * 10000, which drops the month-and-day part. For example, a difference of 239999 (birthday one
     * day away) gives 23, while 240000 gives 24. When a parse fails, its value stays 0 and the
     * subtraction still runs.
     */
    public int getAgeFromBirthTime1(String birthTimeString) {
        int birthTime = 0;
        int today = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String todayStr = dateFormat.format(new Date());
        try {
            birthTime = Integer.valueOf(birthTimeString);
            today = Integer.valueOf(todayStr);
            Log.d(tag, "birth ===============" + birthTime);
            Log.d(tag, "today ===============" + today);
        } catch (Exception e) {
            Log.d(tag, "实名信息获取失败");
        }
        int age = (today - birthTime) / 10000;
        Log.d(tag, "age ===============" + age);
        return age;
    }


}
