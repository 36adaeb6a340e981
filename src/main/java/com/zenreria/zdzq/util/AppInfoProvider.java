/*
 * Reads the beian_number string resource through App's static context, so App.onCreate must
 * already have run.
 */
package com.zenreria.zdzq.util;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;

/**
 * Facts about the app shown on the settings tab.
 */
public class AppInfoProvider {

    public static String getBeianNumber() {
        return App.getContext().getString(R.string.beian_number);
    }
}
