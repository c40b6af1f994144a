/*
 * Subclasses call setAppBaseActivityDataToDisplayDownloadBadge to choose the journal filter and
 * the title color. That call invalidates the options menu, so onCreateOptionsMenu runs again,
 * counts queued and downloading issues through the content resolver, and adds one colored toolbar
 * item that is visible only when the count is above zero. registerForegroundListener hands the
 * application a method reference to the abstract onApplicationForeground, which each subclass
 * implements.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.view;

import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;

/**
 * The home screen's base: it hears when the app comes to the foreground, and its toolbar shows how
 * many issue downloads are in progress (of one journal, or of all when no journal is given).
 */
public abstract class MultiJournalHomeScreenBaseActivity extends AppCompatActivity {

    /**
     * Journal whose downloads are counted; null means the count covers every journal.
     */
    private String mJournalId;
    /**
     * Color text handed to Color.parseColor on every menu build, so it must be in a form that
     * method accepts, such as "#RRGGBB".
     */
    private String mMenuItemColor;

    protected void registerForegroundListener() {
        ((JBSMApplication) getApplicationContext()).setOnActivityForegroundEventListener(this::onApplicationForeground);
    }

    protected void setAppBaseActivityDataToDisplayDownloadBadge(String journalId, String menuItemColor) {
        mJournalId = journalId;
        mMenuItemColor = menuItemColor;
        // Makes onCreateOptionsMenu run again, so the item picks up the new journal and color.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int downloads = getDownloadingIssueCount();
        SpannableString title = new SpannableString(getString(R.string.text_downloads, downloads));
        // The span runs from 0 to the full length, so the whole title, including the number, takes
        // the color.
        title.setSpan(new ForegroundColorSpan(Color.parseColor(mMenuItemColor)), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The item is always added but hidden at zero: 0 downloads gives an invisible item, while
        // 2 gives a visible one pinned to the action bar.
        menu.add(title).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setVisible(downloads > 0);
        return true;
    }

    private int getDownloadingIssueCount() {
        // Both status constants are written into the SQL text, and only the journal id goes
        // through a ? argument. With no journal id, the filter is just the status clause and no
        // argument array is passed.
        String selection = "download_status IN (" + DownloadUtils.STATUS_QUEUED + ", " + DownloadUtils.STATUS_DOWNLOADING + ")"
                + (mJournalId == null ? "" : " AND journal_id=?");
        // Only _id is projected because only the row count is used; try-with-resources closes the
        // cursor once the count is read.
        try (Cursor cursor = getContentResolver().query(JBSMContract.IssueTable.CONTENT_URI, new String[]{"_id"}, selection,
                mJournalId == null ? null : new String[]{mJournalId}, null)) {
            return cursor.getCount();
        }
    }

    public abstract void onApplicationForeground();
}
