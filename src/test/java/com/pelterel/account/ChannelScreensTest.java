/*
 * Drives three parts of the channel SDK as the adapters reach them: the web page activity chosen
 * by a link type, the confirm dialog with the caller's labels, and host rotation in JoloHostUtils.
 * Each test starts from a fresh Activity.
 */
package com.pelterel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelterel.account.activity.JoloWebPageActivity;
import com.pelterel.account.ui.dialog.JoloConfirmDlg;
import com.pelterel.account.util.JoloHostUtils;
import com.pelterel.account.util.ResourceUtil;
import com.pelterel.jolopay.JoloPay;
import com.pelterel.sdk.TordaRex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel SDK's web page, confirm dialog and host rotation, as their callers reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    private Activity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the game code, G7, that the web page appends as its gameCode query parameter.
        TordaRex.initTordaRex(game, "G7");
    }

    @Test
    public void webPageLoadsTheLinkedPageWithTheGameCodeAndBackFinishes() {
        // privacy_agreement_link maps to privacy_agreement.html and user_agreement_link maps to
        // user_privacy.html. Any other type, such as help, falls back to the privacy agreement
        // page.
        String base = "http://m.vendor.example/privacy/";
        assertEquals(base + "privacy_agreement.html?gameCode=G7", loaded(open("privacy_agreement_link")));
        assertEquals(base + "user_privacy.html?gameCode=G7", loaded(open("user_agreement_link")));
        JoloWebPageActivity page = open("help");
        assertEquals(base + "privacy_agreement.html?gameCode=G7", loaded(page));

        ViewGroup title = page.findViewById(ResourceUtil.getIdResIDByName(page, "title_ll"));
        // The title bar's first child acts as a back button: clicking it finishes the page.
        title.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void confirmDialogShowsTheCallersLabels() {
        JoloConfirmDlg dialog = new JoloConfirmDlg(game);
        // An empty cancel label hides the cancel button (GONE), and with a null listener OK still
        // dismisses the dialog.
        dialog.showConfirmDlg("Update now?", "Update", "", null);
        // The views are looked up once and are still used after the dialog is shown a second time,
        // because the same dialog object is reused.
        TextView ok = dialog.findViewById(ResourceUtil.getIdResIDByName(game, "dlg_ok_btn"));
        TextView cancel = dialog.findViewById(ResourceUtil.getIdResIDByName(game, "dlg_cancel_btn"));
        TextView content = dialog.findViewById(ResourceUtil.getIdResIDByName(game, "confirm_content_tv"));
        assertEquals("Update now?", content.getText().toString());
        assertEquals("Update", ok.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
        ok.performClick();
        assertFalse(dialog.isShowing());

        View[] clicked = new View[1];
        // The listener receives the clicked view itself, so the caller can tell cancel from OK.
        dialog.showConfirmDlg("Leave?", "Yes", "No", v -> clicked[0] = v);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("No", cancel.getText().toString());
        cancel.performClick();
        assertSame(cancel, clicked[0]);
    }

    @Test
    public void updateMainHostMovesEachServiceToItsNextHost() {
        // initJoloHost runs first and the lists are replaced afterwards, so updateMainHost
        // searches these test lists.
        JoloHostUtils.initJoloHost(game);
        JoloHostUtils.PPS_HOSTS = new String[]{"https://pps1.example", "https://pps2.example"};
        JoloHostUtils.GIS_HOSTS = new String[]{"http://gis1.example", "http://gis2.example"};
        JoloHostUtils.PAY_HOSTS = new String[]{"https://pay1.example", "https://pay2.example"};

        // Each call finds the list holding the URL's scheme and host and moves that service to the
        // next entry, wrapping at the end. The second PPS host goes back to the first, and the
        // first GIS and pay hosts move to the second. A URL on no list leaves all three unchanged.
        JoloHostUtils.updateMainHost("https://pps2.example/api/login?x=1");
        JoloHostUtils.updateMainHost("http://gis1.example/report");
        JoloHostUtils.updateMainHost("https://pay1.example/order");
        JoloHostUtils.updateMainHost("https://elsewhere.example/order");
        assertEquals("https://pps1.example", JoloHostUtils.getPPSHost());
        assertEquals("http://gis2.example", JoloHostUtils.getGisHost());
        // The pay host is kept with a trailing slash; the other two are not.
        assertEquals("https://pay2.example/", JoloHostUtils.getPAYHost());

        // Each move is also saved in the SP_MAIN_HOST preferences file, under one key per service.
        android.content.SharedPreferences saved = game.getSharedPreferences(JoloPay.SP_MAIN_HOST, Context.MODE_PRIVATE);
        assertEquals("https://pps1.example", saved.getString(JoloPay.SP_PPS_MAIN_HOST_KEY, null));
        assertEquals("http://gis2.example", saved.getString(JoloPay.SP_GIS_MAIN_HOST_KEY, null));
        assertEquals("https://pay2.example/", saved.getString(JoloPay.SP_PAY_MAIN_HOST_KEY, null));
    }

    private JoloWebPageActivity open(String linkType) {
        return Robolectric.buildActivity(JoloWebPageActivity.class,
                new Intent().putExtra("privacy_link_type", linkType)).setup().get();
    }

    private static String loaded(JoloWebPageActivity page) {
        WebView web = page.findViewById(ResourceUtil.getIdResIDByName(page, "jolo_web_page_wb"));
        // Robolectric's WebView shadow records the URL given to loadUrl instead of loading it.
        return shadowOf(web).getLastLoadedUrl();
    }
}
