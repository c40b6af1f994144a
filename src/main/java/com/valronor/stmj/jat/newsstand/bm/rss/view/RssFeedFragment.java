/*
 * newInstance stores four strings as arguments. onCreateView reads the feed id and title back,
 * queries that feed's entries ordered by date descending, and fills a link list parallel to the
 * display rows. A tap launches an ACTION_VIEW intent for that position's link, so the system picks
 * the app that opens it.
 */
package com.valronor.stmj.jat.newsstand.bm.rss.view;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One feed's stored entries, newest first; a tap opens the entry's link.
 */
public class RssFeedFragment extends GenericBaseFragment {

    private static final String ARG_FEED_ID = "feed_id";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_FEED_TITLE = "feed_title";

    public static RssFeedFragment newInstance(String feedId, String param2, String param3, String feedTitle) {
        // Keys and values alternate in this call: each ARG_ key is followed by its value.
        return withStringArguments(new RssFeedFragment(), ARG_FEED_ID, feedId,
                ARG_PARAM2, param2, ARG_PARAM3, param3, ARG_FEED_TITLE, feedTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rss_feed, container, false);
        ((TextView) view.findViewById(R.id.fragment_rss_feed_tv_title)).setText(getArguments().getString(ARG_FEED_TITLE));
        List<Uri> links = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.FeedEntriesTable.CONTENT_URI,
                new String[]{"title", "date", "link"}, "feed_id=?", new String[]{getArguments().getString(ARG_FEED_ID)}, "date DESC")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is title, 1 is date and 2 is link. The
                // link is parsed into a Uri once, here, rather than on each tap.
                links.add(Uri.parse(cursor.getString(2)));
                // The date is shown exactly as stored, with no formatting.
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        ListView entries = view.findViewById(R.id.fragment_rss_feed_lv_entries);
        entries.setAdapter(new TwoLineListAdapter(getContext(), rows));
        // The position indexes links, which was filled in the same loop as rows.
        entries.setOnItemClickListener((parent, item, position, id) -> startActivity(new Intent(Intent.ACTION_VIEW, links.get(position))));
        return view;
    }
}
