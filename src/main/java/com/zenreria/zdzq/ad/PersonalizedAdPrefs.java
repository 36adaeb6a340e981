/*
 * Reads and writes one boolean under a fixed key in the private "settings" preferences file. The
 * file is reached through App's static context, so this class works only after App.onCreate.
 */
package com.zenreria.zdzq.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenreria.zdzq.App;

/**
 * The personalised-ads choice, kept in SharedPreferences; on until switched off.
 */
public class PersonalizedAdPrefs {
    private static final String KEY = "personalized_ad";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply writes to disk in the background, but a read made right after it already sees the
        // new value.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
