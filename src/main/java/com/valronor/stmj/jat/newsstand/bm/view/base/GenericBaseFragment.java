package com.valronor.stmj.jat.newsstand.bm.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valronor.stmj.jat.newsstand.bm.analytics.AnalyticsManager;

/**
 * The base of the app's screens: each reports itself to analytics when it is shown, and again when
 * it comes back on top of the back stack.
 */
public abstract class GenericBaseFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        // A subclass may override onSendAnalyticsForScreen to change or skip the report. The name
        // is the runtime class's simple name, so each subclass reports under its own name.
        onSendAnalyticsForScreen();
    }

    public void onSendAnalyticsForScreen() {
        AnalyticsManager.getInstance().trackScreen(getClass().getSimpleName());
    }

    /** Gives the fragment its arguments: string values under their keys, as key, value pairs. */
    protected static <T extends Fragment> T withStringArguments(T fragment, String... keysAndValues) {
        Bundle args = new Bundle();
        // Keys and values are read two at a time, and an odd count throws on the last key. With no
        // pairs, the fragment still gets an empty Bundle.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
