package com.valronor.stmj.jat.newsstand.bm.usage.view;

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
public class SingleJournalUsageFragment extends GenericBaseFragment {

    public static SingleJournalUsageFragment newInstance(String journalId, String journalName, String journalIssn) {
        SingleJournalUsageFragment fragment = new SingleJournalUsageFragment();
        Bundle args = new Bundle();
        args.putString("journalName", journalName);
        args.putString("journalIssn", journalIssn);
        args.putString("journalId", journalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_single_journal_usage, container, false);
        view.setText(StringUtils.join(new String[]{getArguments().getString("journalName"), getArguments().getString("journalIssn"), getArguments().getString("journalId")}, "\n").trim());
        return view;
    }
}
