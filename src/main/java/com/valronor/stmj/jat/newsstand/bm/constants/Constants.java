package com.valronor.stmj.jat.newsstand.bm.constants;

import android.content.Context;

import com.valronor.stmj.jat.newsstand.bm.R;

/**
 * App-wide constants and switches.
 */
public class Constants {

    /**
     * Crash reports are sent from production builds only.
     */
    public static boolean isCrashlyticsEnabled(Context context) {
        // The comparison ignores case, so "prod" also counts. Any other app_mode value turns
        // reports off.
        return "PROD".equalsIgnoreCase(context.getString(R.string.app_mode));
    }
}
