package com.valronor.stmj.jat.newsstand.bm.rss.view;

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
public class RssFeedFragment extends GenericBaseFragment {

    public static RssFeedFragment newInstance(String feedId, String param2, String param3, String feedTitle) {
        RssFeedFragment fragment = new RssFeedFragment();
        Bundle args = new Bundle();
        args.putString("feedTitle", feedTitle);
        args.putString("feedId", feedId);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_rss_feed, container, false);
        view.setText(StringUtils.join(new String[]{getArguments().getString("feedTitle"), getArguments().getString("feedId"), getArguments().getString("param2"), getArguments().getString("param3")}, "\n").trim());
        return view;
    }
}
