/*
 * newInstance stores the title, the text and two more strings as arguments. onCreateView puts the
 * title and text into the layout's two text views, reading them from the arguments each time, so
 * they come back when the fragment is recreated.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

/**
 * One announcement's title and text.
 */
public class SingleAnnouncementFragment extends GenericBaseFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_TEXT = "text";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    public static SingleAnnouncementFragment newInstance(String title, String text, String param3, String param4) {
        // Keys and values alternate in this call: each ARG_ key is followed by its value, so title
        // and text are read back under ARG_TITLE and ARG_TEXT.
        return withStringArguments(new SingleAnnouncementFragment(), ARG_TITLE, title,
                ARG_TEXT, text, ARG_PARAM3, param3, ARG_PARAM4, param4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_announcement, container, false);
        ((TextView) view.findViewById(R.id.fragment_single_announcement_tv_title)).setText(getArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.fragment_single_announcement_tv_text)).setText(getArguments().getString(ARG_TEXT));
        return view;
    }
}
