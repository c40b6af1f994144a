package com.valronor.stmj.jat.newsstand.bm.view.base;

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
        onSendAnalyticsForScreen();
    }

    public void onSendAnalyticsForScreen() {
        AnalyticsManager.getInstance().trackScreen(getClass().getSimpleName());
    }
}
