/*
 * Turns a game order and role into a TordaRex payment. pay fills an Order with the amount in
 * cents, the configured game code and notify URL, the login session from UserAdapter, and role
 * fields. It serialises the order to JSON, signs it with the configured PKCS#8 private key through
 * RsaSign, and starts the channel payment. The order info and chosen order id are kept in the
 * shared instance so later code can read them through getmOrderInfo and getmOrderID. Failures go
 * to the QuickSDK pay notifier when one is registered.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.pelterel.sdk.TordaRex;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;

/**
 * Builds a signed order for TordaRex from the order and role info and remembers it for the result
 * callbacks.
 */
public class PayAdapter implements IPayAdapter {

    public static final String CALLBACK_URL_BASE = "http://callback.sdk.quicksdk.net/callback/131/";
    private final String tag = "channel.jule";
    private OrderInfo mOrderInfo = null;
    private String mOrderID = null;

    public PayAdapter() {
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,
                       GameRoleInfo gameRoleInfo) {

    }

    @Override
    public void pay(Activity activity, String quickOrderID, String cpOrderID,
                    OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.d(tag, "pay");

        if (orderInfo == null) {
            if (QuickSDK.getInstance().getPayNotifier() != null)
                QuickSDK.getInstance().getPayNotifier().onFailed("", "支付失败", "没有订单信息");
            else
                Log.e(tag, "支付失败，没有订单信息");
            return;
        }

        try {
            // Stored before the order is built, so both fields keep this order even when a later
            // step throws.
            mOrderInfo = orderInfo;

            mOrderID = (TextUtils.isEmpty(quickOrderID)) ? orderInfo.getCpOrderID() : quickOrderID;

            Order order = new Order();
            // Converts to cents; the small bump stops truncation of binary rounding error. For
            // example, 0.29 * 100 is 28.999999999999996, which would give 28 without it and gives
            // 29 with it.
            order.setAmount((int) ((orderInfo.getAmount() * 100) + 0.000001) + "");
            order.setGameCode(AppConfig.getInstance().getConfigValue("channel_game_code"));
            order.setGameName(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
            order.setGameOrderid((TextUtils.isEmpty(quickOrderID)) ? orderInfo.getCpOrderID() : quickOrderID);
            order.setNotifyUrl(AppConfig.getInstance().getConfigValue("callbackUrl"));
            // A count of 1 gives just the goods name; any other count is prefixed, so 5 of a goods
            // named Gem gives 5Gem.
            order.setProductDes((orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName());
            order.setProductID(orderInfo.getGoodsID());
            order.setProductName((orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName());
            order.setSession(UserAdapter.getInstance().getmSession());
            order.setUsercode(Utiles.getUid(activity));

            // gameRoleInfo is not null-checked; a null value throws here and is reported through
            // the catch below.
            order.setRole_name(gameRoleInfo.getGameRoleName());
            order.setRole_level(gameRoleInfo.getGameRoleLevel());
            order.setArea_server(gameRoleInfo.getServerName());
            order.setVip_level(gameRoleInfo.getVipLevel());
            order.setRole_id(gameRoleInfo.getGameRoleID());
            order.setArea_server_id(gameRoleInfo.getServerID());

            // The reserved field carries the same order id as gameOrderid.
            order.setChannel_reserved((TextUtils.isEmpty(quickOrderID)) ? orderInfo.getCpOrderID() : quickOrderID);

            String orderJson = order.toJsonOrder();
            String sign = RsaSign.sign(orderJson,
                    AppConfig.getInstance().getConfigValue("channel_private_key_pkcs8"));
            TordaRex.startPay(activity, orderJson, sign);
        } catch (Exception e) {
            Log.d(tag, "pay" + " exception;message=" + e.getMessage());
            if (QuickSDK.getInstance().getPayNotifier() != null)
                QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(), Log.getStackTraceString(e));
        }
    }

    public OrderInfo getmOrderInfo() {
        return mOrderInfo;
    }

    public String getmOrderID() {
        return mOrderID;
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }

}
