/*
 * Lists each issue of one journal with its release date and the bytes its downloaded articles
 * take. The journal id and name reach the fragment through the arguments set by newInstance.
 * onCreateView queries the issue table with a correlated size subquery, formats each size and
 * hands the rows to a two-line list adapter. SingleJournalUsageFragment opens this screen by
 * calling the nested listener on its host activity.
 */
package com.valronor.stmj.jat.newsstand.bm.usage.view;

import android.database.Cursor;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage usage of each of a journal's issues, newest first.
 */
public class IssuesUsageFragment extends GenericBaseFragment {

    private static final String ARG_JOURNAL_ID = "journal_id";
    private static final String ARG_JOURNAL_NAME = "journal_name";
    private static final String ARG_JOURNAL_ISSN = "journal_issn";
    /**
     * Correlated subquery that sums the file_size rows of the current issue's articles; IFNULL
     * makes an issue with nothing downloaded read as 0 rather than NULL.
     */
    private static final String SIZE_OF_ISSUE = "(SELECT IFNULL(SUM(size), 0) FROM file_size JOIN article USING (article_info_id)"
            + " WHERE article.issue_pii = issue.issue_pii)";

    public static IssuesUsageFragment newInstance(String journalId, String journalName, String journalIssn) {
        return withStringArguments(new IssuesUsageFragment(), ARG_JOURNAL_ID, journalId,
                ARG_JOURNAL_NAME, journalName, ARG_JOURNAL_ISSN, journalIssn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issues_usage, container, false);
        ((TextView) view.findViewById(R.id.fragment_issues_usage_tv_title)).setText(getArguments().getString(ARG_JOURNAL_NAME));
        List<String[]> rows = new ArrayList<>();
        // try-with-resources closes the cursor even if building a row throws; the issues come
        // newest first by their date column.
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.IssueTable.CONTENT_URI,
                new String[]{"release_date_display", SIZE_OF_ISSUE}, "journal_id=?",
                new String[]{getArguments().getString(ARG_JOURNAL_ID)}, "date DESC")) {
            while (cursor.moveToNext()) {
                // Column 0 is the display date and column 1 the summed bytes, turned into a short
                // human-readable size for the second line.
                rows.add(new String[]{cursor.getString(0), Formatter.formatShortFileSize(getContext(), cursor.getLong(1))});
            }
        }
        ((ListView) view.findViewById(R.id.fragment_issues_usage_lv_issues)).setAdapter(new TwoLineListAdapter(getContext(), rows));
        return view;
    }

    public interface OnIssueUsageScreenOpenedListener {
        void onIssueUsageScreenOpened(View view, JournalSizeBean journalSizeBean);
    }
}
