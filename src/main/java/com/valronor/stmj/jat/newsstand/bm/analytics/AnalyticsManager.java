/*
 * A process-wide singleton whose every method writes a single info line to the Android log under
 * the Analytics tag, so events, screens and the tracking switch leave no other trace; initialize
 * reads the Context only for its package name.
 */
package com.valronor.stmj.jat.newsstand.bm.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics. No analytics service is reachable here, so events are written to the log.
 */
public class AnalyticsManager {

    private static final String TAG = "Analytics";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i(TAG, "initialized for " + context.getPackageName());
    }

    public void setTracking(boolean enabled) {
        Log.i(TAG, "tracking " + (enabled ? "started" : "stopped"));
    }

    public void trackEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public void trackScreen(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }
}
