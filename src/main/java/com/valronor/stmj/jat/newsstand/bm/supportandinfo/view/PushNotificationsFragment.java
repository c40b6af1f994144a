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
public class PushNotificationsFragment extends GenericBaseFragment {

    public static PushNotificationsFragment newInstance(String param1, String param2) {
        PushNotificationsFragment fragment = new PushNotificationsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_push_notifications, container, false);
        view.setText(StringUtils.join(new String[]{getArguments().getString("param1"), getArguments().getString("param2")}, "\n").trim());
        return view;
    }
}
