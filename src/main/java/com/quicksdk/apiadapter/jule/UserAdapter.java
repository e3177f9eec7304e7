/*
 * Holds the logged-in user, session and uid for this channel and maps QuickSDK user calls onto
 * TordaRex. login only starts TordaRex's login; the stored fields are filled through the setters.
 * PayAdapter reads getmSession when building an order, and getUserInfo feeds ExtendAdapter's
 * verification. logout clears only the user info; session and uid keep their last values.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.util.Log;

import com.pelterel.sdk.TordaRex;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class UserAdapter implements IUserAdapter {
    private UserInfo userInfo = null;
    private String mSession = null;
    private String mUid;
    private final String tag = "channel.jule";

    public UserAdapter() {
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setmSession(String mSession) {
        this.mSession = mSession;
    }

    public String getmSession() {
        return mSession;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }

    public String getmUid() {
        return mUid;
    }

    @Override
    public void login(Activity activity) {
        try {
            Log.d(tag, "login");
            // Only an exception thrown synchronously by this call is reported as a login failure
            // here.
            TordaRex.login(activity);
        } catch (Exception e) {
            Log.d(tag, "login" + " exception;message=" + e.getMessage());
            if (QuickSDK.getInstance().getLoginNotifier() != null)
                QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
        }
    }

    public void silenceLogin(Activity activity) {

    }

    @Override
    public void logout(Activity activity) {
        Log.d(tag, "logout");
        try {
            // Logout only clears local state and notifies; TordaRex is not called here.
            logoutSuccessed();
        } catch (Exception e) {
            Log.d(tag, "logout" + " exception;message=" + e.getMessage());
            if (QuickSDK.getInstance().getLogoutNotifier() != null)
                QuickSDK.getInstance().getLogoutNotifier().onFailed("注销失败", e.toString());
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(tag, "setGameRoleInfo");
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        Log.d(tag, "getUserInfo");
        return userInfo;
    }


    /**
     * Clears the user so getUserInfo returns null, which makes verification send an empty uid,
     * then notifies the logout listener if one is registered.
     */
    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null)
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

}
