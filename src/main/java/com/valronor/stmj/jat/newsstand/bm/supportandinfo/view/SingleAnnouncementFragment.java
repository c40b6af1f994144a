package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Placeholder of the screen, showing what it is opened with.
 */
public class SingleAnnouncementFragment extends GenericBaseFragment {

    public static SingleAnnouncementFragment newInstance(String title, String text, String param3, String param4) {
        SingleAnnouncementFragment fragment = new SingleAnnouncementFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_single_announcement, container, false);
        view.setText(StringUtils.join(new String[]{getArguments().getString("title"), getArguments().getString("text"), getArguments().getString("param3"), getArguments().getString("param4")}, "\n").trim());
        return view;
    }
}
