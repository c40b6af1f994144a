/*
 * onCreateView queries the stored announcements by date, newest first, and builds an
 * AnnouncementBean list and a display row list in the same order. A tap calls openAnnouncement,
 * which sets is_read to 1 for that announcement id through the content resolver. It then hands the
 * bean to the host activity, which must implement OnAnnouncementOpenedListener or the cast throws.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.bean.model.AnnouncementBean;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored announcements, newest first; a tap marks one read and opens it.
 */
public class AnnouncementsFragment extends GenericBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static AnnouncementsFragment newInstance(String param1, String param2) {
        // Keys and values alternate in this call: each ARG_ key is followed by its value.
        return withStringArguments(new AnnouncementsFragment(), ARG_PARAM1, param1, ARG_PARAM2, param2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_announcements, container, false);
        List<AnnouncementBean> announcements = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.AnnouncementsTable.CONTENT_URI,
                new String[]{"announcement_id", "title", "description", "date"}, null, null, "date DESC")) {
            while (cursor.moveToNext()) {
                // The bean receives the id, title and description; the date is used only for the
                // display row.
                announcements.add(new AnnouncementBean(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2)));
                // Row shows the title over the date string as stored.
                rows.add(new String[]{cursor.getString(1), cursor.getString(3)});
            }
        }
        listView.setAdapter(new TwoLineListAdapter(getContext(), rows));
        // The position indexes announcements, which was filled in the same loop as rows.
        listView.setOnItemClickListener((parent, view, position, id) -> openAnnouncement(announcements.get(position)));
        return listView;
    }

    private void openAnnouncement(AnnouncementBean announcement) {
        ContentValues values = new ContentValues();
        // 1 marks the announcement as read.
        values.put("is_read", 1);
        // Only rows with this announcement id are updated, and the list already on screen is not
        // reloaded.
        getContext().getContentResolver().update(JBSMContract.AnnouncementsTable.CONTENT_URI, values,
                "announcement_id=?", new String[]{announcement.getAnnouncementId()});
        ((OnAnnouncementOpenedListener) getActivity()).onAnnouncementOpened(announcement);
    }

    /**
     * Implemented by the host activity, which receives the tapped announcement after it has been
     * marked read.
     */
    public interface OnAnnouncementOpenedListener {
        void onAnnouncementOpened(AnnouncementBean announcementBean);
    }
}
