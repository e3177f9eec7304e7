/*
 * Stand-in for the aggregator SDK that loads this channel adapter into a game (a host program with
 * its own sign-in and billing, not rebuilt here): just what the adapters and a game call.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings in the app's assets/config.properties.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Properties config = new Properties();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            config.load(in);
        } catch (IOException e) {
            Log.e("quicksdk", "config.properties: " + e.getMessage());
        }
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }
}
