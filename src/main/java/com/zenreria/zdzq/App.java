/*
 * onCreate stores the Application in a static field so that getContext can serve code with no
 * context of its own; before onCreate, getContext returns null.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.Context;

/**
 * The application; gives the settings code a context.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
