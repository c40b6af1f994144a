/*
 * A lazily created singleton receiver. Before registering it, a caller can set the register-event
 * flag so that the sticky broadcast delivered on registration is skipped. Every other broadcast
 * recomputes availability with AppUtils.checkNetwork and stores the result on the application.
 */
package com.valronor.stmj.jat.newsstand.bm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;

/**
 * Passes each connectivity change on to JBSMApplication.setNetworkAvailable.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static NetworkChangeReceiver sInstance;

    /**
     * True only until the next onReceive, which clears it.
     */
    private boolean broadcastRegisterEvent;

    /**
     * Synchronized so that two threads making the first call still get one shared instance.
     */
    public static synchronized NetworkChangeReceiver getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkChangeReceiver();
        }
        return sInstance;
    }

    /**
     * Marks a fresh registration: the sticky broadcast it delivers reports no change.
     */
    public void setBroadcastRegisterEvent(boolean broadcastRegisterEvent) {
        this.broadcastRegisterEvent = broadcastRegisterEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is read and then cleared before any check, so it is consumed by the first
        // broadcast after it is set, whether or not that broadcast is skipped.
        boolean registerEvent = broadcastRegisterEvent;
        broadcastRegisterEvent = false;
        // Skips only when both hold: a flagged registration and a sticky replay. A live change
        // that arrives first is still passed on.
        if (registerEvent && isInitialStickyBroadcast()) {
            return;
        }
        ((JBSMApplication) context.getApplicationContext()).setNetworkAvailable(AppUtils.checkNetwork(context));
    }
}
