/*
 * Shows one journal's name and downloaded size, reading the size through
 * MultiJournalUsageFragment.getJournalSizes filtered to the journal id from the arguments; its
 * issues entry passes that JournalSizeBean to the host activity's
 * OnIssueUsageScreenOpenedListener.
 */
package com.valronor.stmj.jat.newsstand.bm.usage.view;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

/**
 * One journal's storage usage, with an entry that opens the usage of its issues.
 */
public class SingleJournalUsageFragment extends GenericBaseFragment {

    private static final String ARG_JOURNAL_ID = "journal_id";
    private static final String ARG_JOURNAL_NAME = "journal_name";
    private static final String ARG_JOURNAL_ISSN = "journal_issn";

    public static SingleJournalUsageFragment newInstance(String journalId, String journalName, String journalIssn) {
        return withStringArguments(new SingleJournalUsageFragment(), ARG_JOURNAL_ID, journalId,
                ARG_JOURNAL_NAME, journalName, ARG_JOURNAL_ISSN, journalIssn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_journal_usage, container, false);
        // get(0) needs the id to match a journal row; an unknown id leaves the list empty and
        // throws IndexOutOfBoundsException.
        JournalSizeBean journal = MultiJournalUsageFragment.getJournalSizes(getContext(), "_id=?",
                new String[]{getArguments().getString(ARG_JOURNAL_ID)}).get(0);
        ((TextView) view.findViewById(R.id.fragment_single_journal_usage_tv_name)).setText(getArguments().getString(ARG_JOURNAL_NAME));
        ((TextView) view.findViewById(R.id.fragment_single_journal_usage_tv_size)).setText(Formatter.formatShortFileSize(getContext(), journal.getSize()));
        // The host activity is cast only when the entry is tapped and must implement the listener
        // then; the bean passed on carries the queried size, while the shown name comes from the
        // arguments.
        view.findViewById(R.id.fragment_single_journal_usage_tv_issues).setOnClickListener(v ->
                ((IssuesUsageFragment.OnIssueUsageScreenOpenedListener) getActivity()).onIssueUsageScreenOpened(v, journal));
        return view;
    }
}
