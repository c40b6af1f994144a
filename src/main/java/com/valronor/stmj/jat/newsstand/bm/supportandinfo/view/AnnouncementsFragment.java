package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.bean.model.AnnouncementBean;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

/**
 * The stored announcements, newest first and unread ones in bold; a tap marks one read and opens it.
 */
public class AnnouncementsFragment extends GenericBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static AnnouncementsFragment newInstance(String param1, String param2) {
        AnnouncementsFragment fragment = new AnnouncementsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcements, container, false);
        ViewGroup list = view.findViewById(R.id.fragment_announcements_ll_list);
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.AnnouncementsTable.CONTENT_URI,
                new String[]{"announcement_id", "title", "description", "date", "is_read"}, null, null, "date DESC")) {
            while (cursor.moveToNext()) {
                AnnouncementBean announcement = new AnnouncementBean(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getInt(4) == 1);
                TextView title = UIUtils.addRow(list, announcement.getAnnouncementTitle(), announcement.getAnnouncementDate(),
                        row -> openAnnouncement(row, announcement)).findViewById(android.R.id.text1);
                title.setTypeface(null, announcement.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            }
        }
        return view;
    }

    private void openAnnouncement(View row, AnnouncementBean announcement) {
        ContentValues values = new ContentValues();
        values.put("is_read", 1);
        getContext().getContentResolver().update(JBSMContract.AnnouncementsTable.CONTENT_URI, values,
                "announcement_id=?", new String[]{announcement.getAnnouncementId()});
        ((TextView) row.findViewById(android.R.id.text1)).setTypeface(null, Typeface.NORMAL);
        ((OnAnnouncementOpenedListener) getActivity()).onAnnouncementOpened(announcement);
    }

    public interface OnAnnouncementOpenedListener {
        void onAnnouncementOpened(AnnouncementBean announcementBean);
    }
}
