/*
 * Builds the storage-usage screen: one row per journal, sorted by name, with the bytes its
 * downloaded articles take. getJournalSizes runs the journal query with a correlated size subquery
 * and is shared with SingleJournalUsageFragment, which narrows it to one journal through the
 * selection. Tapping a row hands the journal to the host activity, which must implement
 * OnJournalUsageScreenOpenedListener; tapping the issues link goes through the inherited mListener
 * instead.
 */
package com.valronor.stmj.jat.newsstand.bm.usage.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage usage: the size of each journal's downloaded articles; a journal opens its own usage, its
 * issues link the usage of its issues.
 */
public class MultiJournalUsageFragment extends JournalBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Sums file_size over the journal's articles; IFNULL gives 0 for a journal with nothing
     * downloaded, so such a journal shows 0 bytes rather than NULL.
     */
    private static final String SIZE_OF_JOURNAL = "(SELECT IFNULL(SUM(size), 0) FROM file_size JOIN article USING (article_info_id)"
            + " WHERE article.journal_id = journal._id)";

    public static MultiJournalUsageFragment newInstance(String param1) {
        return withStringArguments(new MultiJournalUsageFragment(), ARG_PARAM1, param1);
    }

    /**
     * selection and selectionArgs filter the journal table and may both be null to get every
     * journal; the list is empty when none match, and the cursor is closed before the list is
     * returned.
     */
    static List<JournalSizeBean> getJournalSizes(Context context, String selection, String[] selectionArgs) {
        List<JournalSizeBean> journals = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.JournalsTable.CONTENT_URI,
                new String[]{"_id", "name", "issn", SIZE_OF_JOURNAL}, selection, selectionArgs, "name")) {
            while (cursor.moveToNext()) {
                journals.add(new JournalSizeBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return journals;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_journal_usage, container, false);
        ViewGroup list = view.findViewById(R.id.fragment_multi_journal_usage_ll_journals);
        for (JournalSizeBean journal : getJournalSizes(getContext(), null, null)) {
            View row = inflater.inflate(R.layout.item_journal_usage, list, false);
            ((TextView) row.findViewById(R.id.item_journal_usage_tv_name)).setText(journal.getJournalName());
            ((TextView) row.findViewById(R.id.item_journal_usage_tv_size)).setText(Formatter.formatShortFileSize(getContext(), journal.getSize()));
            // The activity is cast on each click, so a host without the interface fails with
            // ClassCastException only when a row is tapped.
            row.setOnClickListener(v -> ((OnJournalUsageScreenOpenedListener) getActivity()).onJournalUsageScreenOpened(v, journal));
            row.findViewById(R.id.item_journal_usage_tv_issues).setOnClickListener(v -> mListener.onOpenIssuesUsageFragment(v, journal));
            list.addView(row);
        }
        return view;
    }

    public interface OnJournalUsageScreenOpenedListener {
        void onJournalUsageScreenOpened(View view, JournalSizeBean journalSizeBean);
    }
}
