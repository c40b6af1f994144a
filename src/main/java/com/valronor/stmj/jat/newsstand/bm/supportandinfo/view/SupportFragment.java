/*
 * Shows the support menu and passes each of its four entries to the host listener inherited from
 * JournalBaseFragment, so opening the FAQ, feedback, terms and push-notification screens is done
 * by that listener, not here.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;

/**
 * Support and info: FAQ, feedback, terms and conditions, push notifications.
 */
public class SupportFragment extends JournalBaseFragment {

    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        // Each method reference reads mListener when onCreateView runs, so the listener must
        // already be set at that point; a null listener throws here rather than on the click.
        view.findViewById(R.id.fragment_support_tv_faq).setOnClickListener(mListener::onOpenFaqFragment);
        view.findViewById(R.id.fragment_support_tv_feedback).setOnClickListener(mListener::onOpenFeedbackFragment);
        view.findViewById(R.id.fragment_support_tv_terms).setOnClickListener(mListener::onOpenTermsAndConditionsFragment);
        view.findViewById(R.id.fragment_support_tv_push_notifications).setOnClickListener(mListener::onOpenPushNotificationsFragment);
        return view;
    }
}
