/*
 * Tests each adapter job along the path a game takes. Notifiers registered on QuickSDK record what
 * the game is told, GameActivity forwards results to the adapters, and answer() feeds each screen
 * a result after checking its request code. @Before builds the activity, takes the init screen
 * that setup leaves pending, and keeps it for the init test. The request codes are 1000 for init,
 * 102 for login, 103 for pay and 109 for exit; 105 is the real-name query, which answers through
 * its callback.
 */
package com.quicksdk.apiadapter.jule;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.myapplication.GameDemo.GameActivity;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each adapter job as a game reaches it: through AdapterFactory and the game activity's results.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    private final AdapterFactory channel = new AdapterFactory();
    /**
     * Each notifier appends one entry here, so the asserts check both which notifiers ran and in
     * what order.
     */
    private final List<String> told = new ArrayList<>();
    /**
     * Holds the UserInfo handed to LoginNotifier, which the tests compare by identity with
     * getUserInfo.
     */
    private UserInfo loggedIn;
    private ActivityController<GameActivity> game;
    private GameActivity activity;
    private IntentForResult initScreen;

    @Before
    public void startGame() {
        // The static flag is cleared so that a value left by an earlier test cannot change whether
        // init runs.
        SdkAdapter.sInitCalled = false;
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() {
                        told.add("init");
                    }

                    public void onFailed(String message, String trace) {
                        told.add("init failed");
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo userInfo) {
                        loggedIn = userInfo;
                        told.add("login");
                    }

                    public void onFailed(String message, String trace) {
                        told.add("login failed");
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() {
                        told.add("logout");
                    }

                    public void onFailed(String message, String trace) {
                        told.add("logout failed");
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        told.add("paid " + sdkOrderID + " " + cpOrderID + " " + extrasParams);
                    }

                    public void onFailed(String cpOrderID, String message, String trace) {
                        told.add("pay failed " + cpOrderID);
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() {
                        told.add("exit");
                    }
                });
        game = Robolectric.buildActivity(GameActivity.class).setup();
        activity = game.get();
        // Consuming the init screen here empties the queue, so each test's answer() gets the
        // screen its own call opened.
        initScreen = shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void initAnswersTheGameAndRunsAgainWhenTheGameComesBack() {
        assertEquals(1000, initScreen.requestCode);
        shadowOf(activity).receiveResult(initScreen.intent, Activity.RESULT_OK,
                new Intent().putExtra("init_state", "success"));
        assertEquals(asList("init"), told);

        // A pause and resume alone opens no new init screen, but a stop and restart does. A
        // cancelled result with init_state fail then reports onFailed.
        game.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        game.pause().stop().restart().start().resume();
        IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, again.requestCode);
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("init_state", "fail"));
        assertEquals(asList("init", "init failed"), told);
    }

    @Test
    public void loginFillsTheUserAndHandsItToTheGame() {
        login(1, "20000101");
        UserInfo user = channel.adtUser().getUserInfo(activity);
        assertSame(user, loggedIn);
        assertEquals("u1", user.getUID());
        assertEquals("player", user.getUserName());
        assertEquals("sig&gsig", user.getToken());
        assertEquals("s1", UserAdapter.getInstance().getmSession());

        // A cancelled login screen reports LoginNotifier.onFailed.
        channel.adtUser().login(activity);
        answer(102, Activity.RESULT_CANCELED, null);
        assertEquals(asList("login", "login failed"), told);
    }

    @Test
    public void realNameFollowsTheLoginsType() throws Exception {
        // A birth date exactly 20 years back gives an expected age of 20 whatever day the test
        // runs.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        login(1, new SimpleDateFormat("yyyyMMdd").format(birth.getTime()));
        // For realname_type 1 the query reports the actual age and realName true, and the game's
        // UserInfo carries real name 1 and age 18. For type 3 it reports age -1 and realName
        // false, and the UserInfo carries 0 and 0.
        JSONObject verified = realName();
        assertEquals(20, verified.getInt("age"));
        assertTrue(verified.getBoolean("realName"));
        assertEquals("1", loggedIn.getRealName());
        assertEquals("18", loggedIn.getAge());

        login(3, "20000101");
        verified = realName();
        assertEquals(-1, verified.getInt("age"));
        assertFalse(verified.getBoolean("realName"));
        assertEquals("0", loggedIn.getRealName());
        assertEquals("0", loggedIn.getAge());
    }

    @Test
    public void payOpensTheScreenWithASignedOrderAndTellsTheAnswer() throws Exception {
        login(1, "20000101");
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP1");
        // 0.29 is not exact as a double, yet the order must carry amount 29.
        order.setAmount(0.29);
        order.setCount(1);
        order.setGoodsName("Gems");
        order.setExtrasParams("extras");
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleName("Hero");
        role.setGameUserLevel("30");
        role.setServerName("S1");
        role.setVipLevel("2");
        role.setGameRoleID("R1");
        role.setServerID("1");

        // The order extra is the JSON built with Order, and the sign extra is its RSA signature.
        // The role fields map as follows: role name and user level, server name, vip level, role
        // id, then server id as area_server_id.
        channel.adtPay().pay(activity, "Q1", "CP1", order, role);
        Intent screen = answer(103, Activity.RESULT_OK, new Intent());
        String sent = screen.getStringExtra("order");
        JSONObject json = new JSONObject(sent);
        assertEquals("29", json.getString("amount"));
        assertEquals("Q1", json.getString("game_order_id"));
        assertEquals("Gems", json.getString("product_name"));
        assertEquals("u1", json.getString("usercode"));
        assertEquals("Hero 30 S1 2 R1 1", json.getString("role_name") + " " + json.getString("role_level") + " "
                + json.getString("area_server") + " " + json.getString("vip_level") + " "
                + json.getString("role_id") + " " + json.getString("area_server_id"));
        assertTrue(RsaSign.doCheck(sent, screen.getStringExtra("sign"), publicKeyOfConfig()));

        // An empty SDK order id makes the cp order id fill game_order_id, and a cancel reports
        // onFailed with that cp order id.
        channel.adtPay().pay(activity, "", "CP1", order, role);
        screen = answer(103, Activity.RESULT_CANCELED, null);
        assertEquals("CP1", new JSONObject(screen.getStringExtra("order")).getString("game_order_id"));

        // A null order opens no screen and reports onFailed at once, with an empty cp order id
        // although CP3 was passed.
        channel.adtPay().pay(activity, "Q3", "CP3", null, role);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(asList("login", "paid Q1 CP1 extras", "pay failed CP1", "pay failed "), told);
    }

    @Test
    public void logoutClearsTheUserAndExitIsToldOnce() throws Exception {
        login(1, "20000101");
        // After logout, getUserInfo returns null and the real-name query reports an empty uid.
        channel.adtUser().logout(activity);
        assertNull(channel.adtUser().getUserInfo(activity));
        assertEquals("", realName().getString("uid"));

        channel.adtSdk().exit(activity);
        // The exit screen's result is delivered twice, yet ExitNotifier.onSuccess is expected only
        // once.
        Intent screen = answer(109, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, null);
        assertEquals(asList("login", "logout", "exit"), told);
    }

    private void login(int realnameType, String birth) {
        channel.adtUser().login(activity);
        answer(102, Activity.RESULT_OK, new Intent()
                .putExtra("user_id", "u1")
                .putExtra("user_name", "player")
                .putExtra("user_session", "s1")
                .putExtra("signature_string", "sig")
                .putExtra("game_signature", "gsig")
                .putExtra("realname_type", realnameType)
                .putExtra("user_information_birth", birth));
    }

    private JSONObject realName() {
        JSONObject[] verified = new JSONObject[1];
        // The result is read right after the call, so this relies on the callback running before
        // callFunctionWithParamsCallBack returns.
        channel.adtExtend().callFunctionWithParamsCallBack(activity, 105, result -> verified[0] = result);
        return verified[0];
    }

    /** Answers the screen that opened last, after checking its request code; returns its Intent. */
    private Intent answer(int requestCode, int resultCode, Intent data) {
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The test fails if the pending screen has another request code; with no pending screen,
        // screen is null and the line throws.
        assertEquals(requestCode, screen.requestCode);
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        return screen.intent;
    }

    static String publicKeyOfConfig() throws Exception {
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        // The configured PKCS#8 key, read as an RSA CRT key, carries the modulus and public
        // exponent, and the matching public key is rebuilt from them.
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(
                Base64.decode(AppConfig.getInstance().getConfigValue("channel_private_key_pkcs8"))));
        // The public key is returned in X.509 form as Base64 without line breaks, the form
        // RsaSign.doCheck is given.
        return Base64.encode(rsa.generatePublic(
                new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())).getEncoded());
    }
}
