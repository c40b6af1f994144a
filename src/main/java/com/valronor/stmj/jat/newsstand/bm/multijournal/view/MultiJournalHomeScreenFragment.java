/*
 * On view creation, the fragment reads every row of the journal-joined-issues content URI and
 * builds two parallel lists whose indexes match list positions. One holds the journal ids used for
 * clicks, and the other holds the name and release-date pairs used for display. A tap passes the
 * tapped journal's id to mListener.onJournalSelected.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Journals tab: every stored journal with its newest issue; a tap opens the journal.
 */
public class MultiJournalHomeScreenFragment extends JournalBaseFragment {

    public static MultiJournalHomeScreenFragment newInstance() {
        return new MultiJournalHomeScreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_multi_journal_home_screen, container, false);
        // The two lists are filled in the same loop, so index i in each refers to the same cursor
        // row and to list position i.
        List<String> journalIds = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        // Null projection, selection and sort order ask for all columns and all rows, in whatever
        // order the provider returns them.
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.JournalJoinIssuesTable.CONTENT_URI,
                null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the provider's column order does not matter.
                journalIds.add(cursor.getString(cursor.getColumnIndex("_id")));
                rows.add(new String[]{cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("release_date_display"))});
            }
        }
        listView.setAdapter(new TwoLineListAdapter(getContext(), rows));
        // The position indexes journalIds directly, which relies on the adapter showing rows in
        // the order they were added.
        listView.setOnItemClickListener((parent, view, position, id) -> mListener.onJournalSelected(view, journalIds.get(position)));
        return listView;
    }
}
