/*
 * Robolectric tests of the RSS screen under Explore. Its feed rows open a list of entries whose
 * links start an outside activity. Its alert groups open a media list that plays a video and
 * toggles full screen. The SyncedServer rule wraps setUp, so each test starts after openExplore
 * has put the RSS fragment on top. The expected titles, counts and media address are fixed
 * content.
 */
package com.valronor.stmj.jat.newsstand.bm.rss.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.back;
import static com.valronor.stmj.jat.newsstand.bm.TestData.click;
import static com.valronor.stmj.jat.newsstand.bm.TestData.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RssScreensTest {

    /**
     * Position of the RSS row in the Explore list, as passed to openExplore.
     */
    private static final int RSS = 1;

    private final Application app = RuntimeEnvironment.getApplication();
    private MultiJournalHomeScreenActivity activity;

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    @Before
    public void setUp() {
        activity = TestData.openExplore(app, RSS);
    }

    /**
     * Casts the root view of whatever fragment is on top, so this works only while a screen whose
     * view is itself a ListView, such as the RSS list, is on top.
     */
    private ListView list() {
        return (ListView) top(activity).getView();
    }

    private String text(ListView listView, int position, int line) {
        return ((TextView) listView.getAdapter().getView(position, null, listView).findViewById(line)).getText().toString();
    }

    @Test
    public void feedShowsItsEntriesAndOpensTheirLinks() {
        assertEquals("Clinical guidelines", text(list(), 0, android.R.id.text1));
        // Row 0 is a feed, so the click replaces the top screen with that feed's entries.
        click(list(), 0);
        ListView entries = top(activity).getView().findViewById(R.id.fragment_rss_feed_lv_entries);
        assertEquals(2, entries.getCount());
        assertEquals("Updated hypertension targets", text(entries, 0, android.R.id.text1));
        click(entries, 0);
        // The entry's link is started as a plain activity, with the link as its data.
        assertEquals("https://feeds.example.org/g-301", shadowOf(activity).getNextStartedActivity().getDataString());
        back(activity);
        assertTrue(top(activity) instanceof MultiJournalRssFragment);
    }

    @Test
    public void alertsGroupedByTypeOpenTheirMediaAndPlayFullScreen() {
        // Three rows mixing feeds and alert groups. Row 2 is the group of video alerts, holding
        // one item.
        assertEquals(3, list().getCount());
        assertEquals("1 media item", text(list(), 2, android.R.id.text2));
        click(list(), 2);
        View view = top(activity).getView();
        assertEquals("Video alerts", ((TextView) view.findViewById(R.id.fragment_medical_alert_media_list_tv_title)).getText().toString());
        click(view.findViewById(R.id.fragment_medical_alert_media_list_lv_media), 0);
        VideoView video = view.findViewById(R.id.fragment_medical_alert_media_list_vv_player);
        // Tapping the media row loads that alert's video into the VideoView from the local content
        // server.
        assertEquals("http://localhost:8089/media/alert-102.mp4", shadowOf(video).getVideoURIString());

        View fullScreen = view.findViewById(R.id.fragment_medical_alert_media_list_btn_full_screen);
        // The button toggles: the first click hides the action bar and sets the fullscreen system
        // UI flag, and the second click restores both.
        fullScreen.performClick();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        fullScreen.performClick();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        back(activity);
        assertTrue(top(activity) instanceof MultiJournalRssFragment);
    }
}
