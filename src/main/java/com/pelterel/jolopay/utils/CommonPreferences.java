package com.pelterel.jolopay.utils;

import android.content.Context;

/**
 * Saves values in a named SharedPreferences file.
 */
public class CommonPreferences {

    public static void saveData(Context context, String fileName, String key, String value) {
        // apply() writes to disk in the background, but readers see the value at once.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
