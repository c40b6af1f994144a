// Stand-in for Urban Airship's push SDK, which is not served here: take-off keeps the options and
// hands a ready instance to the callback; the push manager keeps its enabled flags.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship sharedAirship;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager = new PushManager();

    private UAirship(AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        sharedAirship = new UAirship(options);
        readyCallback.onAirshipReady(sharedAirship);
    }

    /**
     * Gives null before takeOff here; the SDK throws IllegalStateException instead.
     */
    public static UAirship shared() {
        return sharedAirship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}
