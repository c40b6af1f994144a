package com.valronor.stmj.jat.newsstand.bm.usage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Placeholder of the screen, showing what it is opened with.
 */
public class MultiJournalUsageFragment extends GenericBaseFragment {

    public static MultiJournalUsageFragment newInstance(String param1) {
        MultiJournalUsageFragment fragment = new MultiJournalUsageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_multi_journal_usage, container, false);
        view.setText(StringUtils.join(new String[]{getString(R.string.title_usage), getArguments().getString("param1")}, "\n").trim());
        return view;
    }

    public interface OnJournalUsageScreenOpenedListener {
        void onJournalUsageScreenOpened(View view, JournalSizeBean journalSizeBean);
    }
}
