/*
 * Robolectric test of the storage usage screens under Explore. The multi-journal list shows a
 * formatted size for each journal. A journal row opens its single-journal screen, and from there,
 * or directly from the row's issues link, the list of that journal's issues with each issue's
 * size. Sizes are stored per article in the file-size table before Explore opens. Expected strings
 * come from Formatter.formatShortFileSize, so they match the units and locale of the test device.
 */
package com.valronor.stmj.jat.newsstand.bm.usage.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.back;
import static com.valronor.stmj.jat.newsstand.bm.TestData.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageScreensTest {

    /**
     * Position of the usage row in the Explore list.
     */
    private static final int USAGE = 2;

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void journalSizesLeadToTheSizesOfItsIssues() {
        // Two article sizes, 1000 and 2000 bytes. Both count toward the cardiac journal, giving it
        // 3000, while the first journal stays at 0.
        TestData.insert(app, JBSMContract.FileSizeTable.CONTENT_URI, "article_info_id", "S0735109726000111", "size", 1000);
        TestData.insert(app, JBSMContract.FileSizeTable.CONTENT_URI, "article_info_id", "S0735109726000101", "size", 2000);
        MultiJournalHomeScreenActivity activity = TestData.openExplore(app, USAGE);
        ViewGroup journals = top(activity).getView().findViewById(R.id.fragment_multi_journal_usage_ll_journals);
        assertEquals(Formatter.formatShortFileSize(app, 0), text(journals.getChildAt(0), R.id.item_journal_usage_tv_size));
        View cardiac = journals.getChildAt(1);
        assertEquals("Journal of Cardiac Medicine", text(cardiac, R.id.item_journal_usage_tv_name));
        assertEquals(Formatter.formatShortFileSize(app, 3000), text(cardiac, R.id.item_journal_usage_tv_size));

        // The row opens the single-journal screen, which shows the same 3000 total.
        cardiac.performClick();
        TestData.idle();
        View journal = top(activity).getView();
        assertEquals(Formatter.formatShortFileSize(app, 3000), text(journal, R.id.fragment_single_journal_usage_tv_size));
        journal.findViewById(R.id.fragment_single_journal_usage_tv_issues).performClick();
        TestData.idle();
        assertIssues(activity);
        back(activity);
        assertTrue(top(activity) instanceof SingleJournalUsageFragment);
        back(activity);
        assertTrue(top(activity) instanceof MultiJournalUsageFragment);

        // The row's own issues link skips the single-journal screen, so a single back returns to
        // the list.
        cardiac.findViewById(R.id.item_journal_usage_tv_issues).performClick();
        TestData.idle();
        assertIssues(activity);
        back(activity);
        assertTrue(top(activity) instanceof MultiJournalUsageFragment);
    }

    /**
     * Two issues. Row 0 holds the 1000-byte article, so the 2000-byte article falls in the second
     * issue.
     */
    private void assertIssues(MultiJournalHomeScreenActivity activity) {
        View view = top(activity).getView();
        assertEquals("Journal of Cardiac Medicine", text(view, R.id.fragment_issues_usage_tv_title));
        ListView issues = view.findViewById(R.id.fragment_issues_usage_lv_issues);
        assertEquals(2, issues.getCount());
        View newest = issues.getAdapter().getView(0, null, issues);
        assertEquals("November 2026", text(newest, android.R.id.text1));
        assertEquals(Formatter.formatShortFileSize(app, 1000), text(newest, android.R.id.text2));
    }
}
