/*
 * Builds the payment order JSON one field at a time. Each setter stores its value under a fixed
 * snake_case key in one JSONObject, and toJsonOrder() renders the whole object as text. Setting a
 * field again replaces its earlier value, and a field never set is absent from the text.
 */
package com.quicksdk.apiadapter.jule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order that PayAdapter hands to TordaRex.startPay: each field that is set goes into one JSON
 * object.
 */
public class Order {
    private final JSONObject order = new JSONObject();

    public void setAmount(String amount) {
        put("amount", amount);
    }

    public void setGameCode(String gameCode) {
        put("game_code", gameCode);
    }

    public void setGameName(String gameName) {
        put("game_name", gameName);
    }

    public void setGameOrderid(String gameOrderid) {
        put("game_order_id", gameOrderid);
    }

    public void setNotifyUrl(String notifyUrl) {
        put("notify_url", notifyUrl);
    }

    public void setProductDes(String productDes) {
        put("product_des", productDes);
    }

    public void setProductID(String productID) {
        put("product_id", productID);
    }

    public void setProductName(String productName) {
        put("product_name", productName);
    }

    public void setSession(String session) {
        put("session", session);
    }

    public void setUsercode(String usercode) {
        put("usercode", usercode);
    }

    public void setRole_name(String role_name) {
        put("role_name", role_name);
    }

    public void setRole_level(String role_level) {
        put("role_level", role_level);
    }

    public void setArea_server(String area_server) {
        put("area_server", area_server);
    }

    public void setVip_level(String vip_level) {
        put("vip_level", vip_level);
    }

    public void setRole_id(String role_id) {
        put("role_id", role_id);
    }

    public void setArea_server_id(String area_server_id) {
        put("area_server_id", area_server_id);
    }

    public void setChannel_reserved(String channel_reserved) {
        put("channel_reserved", channel_reserved);
    }

    /**
     * AdapterJobsTest verifies the pay screen's sign extra against exactly this string.
     */
    public String toJsonOrder() {
        return order.toString();
    }

    private void put(String key, String value) {
        try {
            // org.json removes the key when the value is null, so a null argument drops any
            // earlier value instead of storing null.
            order.put(key, value);
        } catch (JSONException e) {
            // The exception is only printed; the setter returns normally and the field is left
            // unchanged.
            e.printStackTrace();
        }
    }
}
