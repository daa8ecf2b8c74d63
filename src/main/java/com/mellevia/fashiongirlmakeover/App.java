/*
 * Captures the application context once, in onCreate, into a static field that getContext hands
 * out. Before onCreate has run, getContext returns null.
 */
package com.mellevia.fashiongirlmakeover;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for classes that have none of their own, such as Player and
 * CurrentLookItem. The manifest names it, so it is created before any activity.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
