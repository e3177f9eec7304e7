package com.tordarex.home.ui.widget;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the status bar of the SDK's screens in one solid colour.
 */
public class DronwStateBarUtil {
    /**
     * Opaque ARGB colour.
     */
    private static final int STATE_BAR_COLOR = 0xFF1565C0;

    public static void setDronwStateBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(STATE_BAR_COLOR);
    }
}
