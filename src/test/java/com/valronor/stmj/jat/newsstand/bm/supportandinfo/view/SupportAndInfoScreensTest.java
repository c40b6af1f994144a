/*
 * Robolectric tests of the announcements and support screens reached through Explore. One test
 * opens the first announcement, checks its title and text, and queries the announcements table to
 * confirm the row is now read. Back must then restore the same list fragment. The other test walks
 * the support menu through open, which requires the support screen on top, clicks one entry and
 * checks the exact class of the new top fragment, with back in between. The push switch and
 * feedback form are also checked for their effects outside the UI: the push manager's flag and the
 * email intent.
 */
package com.valronor.stmj.jat.newsstand.bm.supportandinfo.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.back;
import static com.valronor.stmj.jat.newsstand.bm.TestData.click;
import static com.valronor.stmj.jat.newsstand.bm.TestData.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.urbanairship.UAirship;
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
public class SupportAndInfoScreensTest {

    /**
     * Positions of these rows in the Explore list. RSS (1) and usage (2) are opened by the other
     * screen tests.
     */
    private static final int ANNOUNCEMENTS = 0, SUPPORT = 3;

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    @Test
    public void announcementOpensMarkedRead() {
        MultiJournalHomeScreenActivity activity = TestData.openExplore(app, ANNOUNCEMENTS);
        AnnouncementsFragment announcements = (AnnouncementsFragment) top(activity);
        click((ListView) announcements.getView(), 0);
        assertEquals("New journal: Open Pediatrics", text(activity, R.id.fragment_single_announcement_tv_title));
        assertEquals("Open Pediatrics joins the newsstand, free to read.", text(activity, R.id.fragment_single_announcement_tv_text));
        // Expects exactly one read row after opening one announcement.
        try (Cursor read = app.getContentResolver().query(JBSMContract.AnnouncementsTable.CONTENT_URI, null, "is_read=1", null, null)) {
            assertEquals(1, read.getCount());
        }
        back(activity);
        // Fragment's equals is identity, so back must bring back this very instance, not a new
        // announcements list.
        assertEquals(announcements, top(activity));
    }

    @Test
    public void supportOpensEachOfItsScreens() {
        MultiJournalHomeScreenActivity activity = TestData.openExplore(app, SUPPORT);
        open(activity, R.id.fragment_support_tv_faq, FaqFragment.class);
        back(activity);
        open(activity, R.id.fragment_support_tv_terms, TermsAndConditionsFragment.class);
        back(activity);

        open(activity, R.id.fragment_support_tv_push_notifications, PushNotificationsFragment.class);
        Switch push = top(activity).getView().findViewById(R.id.fragment_push_notifications_sw_enabled);
        // The switch starts checked, and one click turns user notifications off in the push
        // manager that UAirship.shared returns.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        back(activity);

        open(activity, R.id.fragment_support_tv_feedback, FeedbackFragment.class);
        ((TextView) top(activity).getView().findViewById(R.id.fragment_feedback_et_message)).setText("Great app");
        top(activity).getView().findViewById(R.id.fragment_feedback_btn_send).performClick();
        // The started intent carries the email intent in Intent.EXTRA_INTENT, as a chooser intent
        // does.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:feedback@example.org", email.getDataString());
        assertEquals("Great app", email.getStringExtra(Intent.EXTRA_TEXT));
        back(activity);
        assertTrue(top(activity) instanceof SupportFragment);
    }

    /**
     * Compares exact classes rather than using instanceof, so a subclass on top would fail. The
     * check runs after TestData.idle.
     */
    private static void open(MultiJournalHomeScreenActivity activity, int entry, Class<?> screen) {
        assertTrue(top(activity) instanceof SupportFragment);
        top(activity).getView().findViewById(entry).performClick();
        TestData.idle();
        assertEquals(screen, top(activity).getClass());
    }

    private static String text(MultiJournalHomeScreenActivity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }
}
