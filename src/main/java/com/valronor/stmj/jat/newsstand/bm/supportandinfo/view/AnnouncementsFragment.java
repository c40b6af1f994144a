package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.bean.model.AnnouncementBean;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Placeholder of the screen, showing what it is opened with.
 */
public class AnnouncementsFragment extends GenericBaseFragment {

    public static AnnouncementsFragment newInstance(String param1, String param2) {
        AnnouncementsFragment fragment = new AnnouncementsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_announcements, container, false);
        view.setText(StringUtils.join(new String[]{getString(R.string.title_announcements), getArguments().getString("param1"), getArguments().getString("param2")}, "\n").trim());
        return view;
    }

    public interface OnAnnouncementOpenedListener {
        void onAnnouncementOpened(AnnouncementBean announcementBean);
    }
}
