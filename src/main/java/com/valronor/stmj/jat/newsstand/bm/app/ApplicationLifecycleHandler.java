/*
 * Counts started activities across the app in a single enum instance and tells listeners on the 0
 * to 1 and 1 to 0 transitions of that count; all the other callbacks are empty. The count is right
 * only if every onActivityStarted it sees is matched by an onActivityStopped, so the instance has
 * to receive callbacks from before the first activity starts.
 */
package com.valronor.stmj.jat.newsstand.bm.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the app comes to the foreground (the first activity starts) and goes to
 * the background (the last started activity stops).
 */
public enum ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * An enum with one constant gives a serialization-proof singleton that is created lazily on
     * first use.
     */
    INSTANCE;

    /**
     * Nothing removes listeners, so they live as long as the process. The list is not
     * synchronized, so add listeners on the main thread, where lifecycle callbacks arrive.
     */
    private final List<Listener> listeners = new ArrayList<>();
    private int startedActivities;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the start that takes the count from 0
        // to 1 fires onBecameForeground.
        if (startedActivities++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value. When one activity opens another, the new one
        // starts before the old one stops, so the count goes 1, 2, 1 and no background event
        // fires.
        if (--startedActivities == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
