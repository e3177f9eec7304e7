/*
 * Plays one full session of a game against the channel adapter under Robolectric and prints each
 * step. Notifiers are registered on the QuickSDK singleton first, so they hear the adapters'
 * reports of init, login, logout, pay and exit. GameActivity forwards its lifecycle and activity
 * results to the adapters. Each channel screen an adapter starts for a result is answered by
 * answer(), which feeds a result back through onActivityResult, so each step acts on the screen
 * the previous call opened.
 */
package com.example.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.jule.AdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A game that embeds the aggregator SDK and, through it, this channel adapter. It does the host's
 * part under Robolectric and answers each channel screen as a player would.
 * Run: mvn -q test -Dtest=GameDemo
 */
@RunWith(RobolectricTestRunner.class)
public class GameDemo {

    /** The game's activity: hands its lifecycle to the channel, as the aggregator does for a game. */
    public static class GameActivity extends Activity {
        /**
         * The factory keeps no state; every call returns whatever the adapter class's static
         * getInstance() gives.
         */
        private final AdapterFactory channel = new AdapterFactory();

        @Override
        protected void onResume() {
            super.onResume();
            // Once setup() has resumed the activity, the init screen is pending, and it is the
            // first screen play() answers. AdapterJobsTest shows that a plain pause and resume
            // opens no new init screen, while a stop and restart opens one again.
            channel.adtActivity().onResume(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            channel.adtActivity().onStop(this);
        }

        @Override
        protected void onDestroy() {
            // The channel is told before super.onDestroy(), while the activity has not yet run its
            // own teardown.
            channel.adtActivity().onDestroy(this);
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // receiveResult in answer() delivers each screen's result to this method, which passes
            // it on to the adapters.
            channel.adtActivity().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Test
    public void play() {
        // Notifiers are set before the activity is built, because building it already opens the
        // init screen whose result InitNotifier reports.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() {
                        say("init: success");
                    }

                    public void onFailed(String message, String trace) {
                        say("init: failed, " + message);
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo user) {
                        say("login: success, uid=" + user.getUID() + " name=" + user.getUserName()
                                + " token=" + user.getToken());
                    }

                    public void onFailed(String message, String trace) {
                        say("login: failed, " + message);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() {
                        say("logout: success");
                    }

                    public void onFailed(String message, String trace) {
                        say("logout: failed, " + message);
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        say("pay: success, order=" + sdkOrderID + " cp order=" + cpOrderID + " extras=" + extrasParams);
                    }

                    public void onFailed(String cpOrderID, String message, String trace) {
                        say("pay: failed, cp order=" + cpOrderID + " " + message);
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() {
                        say("exit: success");
                    }
                });

        // This is a second factory. Since factories hold no state, calls through it reach the same
        // getInstance() results as the activity's factory.
        AdapterFactory channel = new AdapterFactory();
        // setup() runs create, start and resume, so the init screen is already queued when the
        // next line answers it.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = game.get();
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("init_state", "success"));

        // The login answer's extras become the user. user_id is the UID, user_name is the name and
        // user_session is the session. The token is signature_string and game_signature joined by
        // '&', here sig-abc&gsig-xyz.
        channel.adtUser().login(activity);
        answer(activity, Activity.RESULT_OK, new Intent()
                .putExtra("user_id", "10086001")
                .putExtra("user_name", "player_one")
                .putExtra("user_session", "session-7f3a")
                .putExtra("signature_string", "sig-abc")
                .putExtra("game_signature", "gsig-xyz")
                .putExtra("realname_type", 1)
                .putExtra("user_information_birth", "19950407"));

        // Request 105 answers through the callback before the call returns, with age and real-name
        // values derived from realname_type and the birth date given at login.
        channel.adtExtend().callFunctionWithParamsCallBack(activity, 105,
                result -> say("real-name: " + result));

        // The pay screen receives these fields as a signed JSON order; the amount is sent in
        // hundredths, as AdapterJobsTest shows with 0.29 sent as 29.
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP20261212001");
        order.setGoodsID("gem_60");
        order.setGoodsName("Gems");
        order.setCount(60);
        order.setAmount(6.0);
        order.setExtrasParams("server=1");
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("1");
        role.setServerName("Server 1");
        role.setGameRoleID("R1001");
        role.setGameRoleName("Hero");
        role.setGameUserLevel("30");
        role.setVipLevel("2");
        // The third argument is the SDK order id, written as game_order_id; AdapterJobsTest shows
        // the cp order id taking its place when it is empty.
        channel.adtPay().pay(activity, "Q20261212001", order.getCpOrderID(), order, role);
        // A cancelled pay screen is reported through PayNotifier.onFailed with the cp order id.
        answer(activity, Activity.RESULT_CANCELED, null);

        // Logout opens no screen, so nothing is answered before exit. Exit opens the screen with
        // request code 109, and an OK answer to it reports ExitNotifier.onSuccess.
        channel.adtUser().logout(activity);
        channel.adtSdk().exit(activity);
        answer(activity, Activity.RESULT_OK, null);
        // pause, stop and destroy reach the overridden onStop and onDestroy, so the channel sees
        // the activity end.
        game.pause().stop().destroy();
    }

    /** The player's answer on the channel screen that was opened last. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the pending started-for-result Intent off the shadow's queue; when the last call
        // opened no screen this is null and the line throws.
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only a screen that carries an order extra, such as pay's JSON order, prints it; for the
        // others the extra is null and is left out.
        String order = screen.getStringExtra("order");
        say("screen " + screen.getAction() + (order == null ? "" : " order=" + order)
                + (resultCode == Activity.RESULT_OK ? ": answered" : ": closed"));
        // receiveResult calls the activity's onActivityResult with the screen's request code, and
        // GameActivity forwards that call to the adapters.
        shadowOf(activity).receiveResult(screen, resultCode, data);
    }

    private static void say(String line) {
        System.out.println("[game] " + line);
    }
}
