/*
 * An enum singleton that keeps one boolean flag, whether a foreground API call is pending at app
 * launch, in a private preferences file. Each call looks the file up from the Context it is given.
 */
package com.valronor.stmj.jat.newsstand.bm.providers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public enum JBSMSharedPreference {
    /**
     * The only constant, used as the singleton instance.
     */
    INSTANCE;

    private static final String PREFERENCES_NAME = "JBSM_PREFERENCES";
    private static final String KEY_FOREGROUND_API_CALL_PENDING = "foreground_api_call_pending";

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setRequiredToDoForegroundApiCallAppLaunch(Context context, boolean required) {
        // apply updates the in-memory value at once and writes to disk in the background.
        getPreferences(context).edit().putBoolean(KEY_FOREGROUND_API_CALL_PENDING, required).apply();
    }

    public boolean isRequiredToDoForegroundApiCallAppLaunch(Context context) {
        // Returns false if the flag was never written.
        return getPreferences(context).getBoolean(KEY_FOREGROUND_API_CALL_PENDING, false);
    }
}
