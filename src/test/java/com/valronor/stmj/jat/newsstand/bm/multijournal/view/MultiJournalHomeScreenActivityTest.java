/*
 * Robolectric tests that drive the multi-journal home activity through its bottom navigation tabs.
 * They check which fragment each tab, list tap, deep link or back press leaves on top, and which
 * intents the activity starts. Each test launches the activity from the app's launch intent
 * through launch. It then finds tabs by adapter position in the navigation RecyclerView and reads
 * list rows by rendering their adapter views. The SyncedServer rule wraps every test. The
 * assertions expect fixed content, such as three rows on the home list and known article ids.
 * bookmark and the direct config and announcement table edits change that content between
 * launches.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.click;
import static com.valronor.stmj.jat.newsstand.bm.TestData.idle;
import static com.valronor.stmj.jat.newsstand.bm.TestData.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.articledetail.view.ArticleDetailActivity;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.deeplink.bean.DeepLinkInfoModel;
import com.valronor.stmj.jat.newsstand.bm.explore.view.ExploreMultiJournalFragment;
import com.valronor.stmj.jat.newsstand.bm.journal.model.JournalNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.notes.view.MultiJournalNotesFragment;
import com.valronor.stmj.jat.newsstand.bm.readinglist.view.MultiJournalReadingListFragment;
import com.valronor.stmj.jat.newsstand.bm.rss.view.MultiJournalRssFragment;
import com.valronor.stmj.jat.newsstand.bm.search.view.SearchFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.AnnouncementsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiJournalHomeScreenActivityTest {

    /**
     * Adapter positions of the navigation tabs in rvNavOptions. tab and tap rely on these matching
     * the order in which the activity lays out its tabs, so reordering the navigation breaks every
     * test that taps.
     */
    private static final int JOURNALS = 0, SEARCH = 1, EXPLORE = 2, NOTES = 3, READING = 4;

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    /**
     * Uses the launch intent the package manager reports for the app, so the activity starts as it
     * would from the launcher, with no extras unless a test adds them.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible before
     * idle is called, so the fragments added at launch are present when a test looks for them.
     */
    private MultiJournalHomeScreenActivity launch(Intent intent) {
        MultiJournalHomeScreenActivity activity = Robolectric.buildActivity(MultiJournalHomeScreenActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out. Here that
     * ends in a NullPointerException rather than an assertion failure.
     */
    private static View tab(MultiJournalHomeScreenActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rvNavOptions)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles after the click so that the screen change the tab starts has been applied before the
     * next call to top.
     */
    private static void tap(MultiJournalHomeScreenActivity activity, int position) {
        tab(activity, position).performClick();
        idle();
    }

    /**
     * Some screens are a ListView themselves and others hold one. The id is used only in the
     * second case, which is why callers pass 0 for the home and reading-list screens.
     */
    private static ListView list(MultiJournalHomeScreenActivity activity, int id) {
        View view = top(activity).getView();
        return view instanceof ListView ? (ListView) view : view.findViewById(id);
    }

    /**
     * Renders the row at position through the adapter with no recycled view and reads one TextView
     * by id, for example android.R.id.text1. This checks what the adapter would show without the
     * list having been laid out.
     */
    private static String text(ListView listView, int position, int line) {
        return ((TextView) listView.getAdapter().getView(position, null, listView).findViewById(line)).getText().toString();
    }

    /**
     * Visibility of the badge on the Explore tab; the tests expect View.VISIBLE or View.GONE.
     */
    private static int badge(MultiJournalHomeScreenActivity activity) {
        return tab(activity, EXPLORE).findViewById(R.id.v_nav_badge).getVisibility();
    }

    /**
     * Takes the next intent the activity started for a result, removing it from the shadow's
     * queue, and fails unless it targets the given class. If nothing was started for a result,
     * reading .intent throws a NullPointerException.
     */
    private static Intent startedForResult(MultiJournalHomeScreenActivity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The extra key is a string resource. getParcelableExtra gives null for a missing extra, which
     * ends in a NullPointerException here.
     */
    private static String articleOf(Context context, Intent intent) {
        return intent.<ArticleDetailTransferModel>getParcelableExtra(context.getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL))
                .getArticleInfoId();
    }

    /**
     * Sets is_bookmarked to 1 on the row with that article_info_id directly through the content
     * resolver, so the reading list gets an entry without going through the UI.
     */
    private void bookmark(String articleInfoId) {
        app.getContentResolver().update(JBSMContract.ArticleTable.CONTENT_URI, TestData.values("is_bookmarked", "1"),
                "article_info_id=?", new String[]{articleInfoId});
    }

    @Test
    public void eachTabShowsItsScreenAndRepeatTapOnExploreReturnsToItsRoot() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        assertTrue(top(activity) instanceof MultiJournalHomeScreenFragment);
        assertEquals(3, list(activity, 0).getCount());
        tap(activity, SEARCH);
        assertTrue(top(activity) instanceof SearchFragment);
        tap(activity, NOTES);
        assertTrue(top(activity) instanceof MultiJournalNotesFragment);
        tap(activity, EXPLORE);
        assertTrue(top(activity) instanceof ExploreMultiJournalFragment);
        // The first Explore row opens the announcements screen on top of Explore.
        click(list(activity, R.id.lv_explore), 0);
        assertTrue(top(activity) instanceof AnnouncementsFragment);
        // Tapping Explore again while one of its child screens is showing returns to the Explore
        // root. The next assertion shows that the back stack is left empty rather than grown.
        tap(activity, EXPLORE);
        assertTrue(top(activity) instanceof ExploreMultiJournalFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Bookmarked before the tab opens, so the reading list loads with this one article.
        bookmark("S0735109726000111");
        tap(activity, READING);
        assertTrue(top(activity) instanceof MultiJournalReadingListFragment);
        assertEquals("Sodium restriction in chronic heart failure", text(list(activity, 0), 0, android.R.id.text1));
        click(list(activity, 0), 0);
        Intent articleIntent = startedForResult(activity, ArticleDetailActivity.class);
        assertEquals("S0735109726000111", articleOf(activity, articleIntent));
        // the result of the article screen reaches the tab, which reads its list again
        bookmark("S0735109726000112");
        // Result code 0 is Activity.RESULT_CANCELED. The count of 2 includes the bookmark made
        // while the article screen was open, so the list is reloaded even on a cancelled result.
        shadowOf(activity).receiveResult(articleIntent, 0, null);
        idle();
        assertEquals(2, list(activity, 0).getCount());
    }

    @Test
    public void configShowsTheBannerAndTheUpdateDialog() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        LinearLayout banner = activity.findViewById(R.id.llBannerAd);
        // With the stored config, the banner holds one child whose text names the ad unit, and the
        // launch also shows the update dialog.
        assertEquals(1, banner.getChildCount());
        assertEquals("Advertisement (/6499/phone_banner)", ((TextView) banner.getChildAt(0)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(activity, EXPLORE);
        assertEquals(View.GONE, banner.getVisibility());

        // the same version and no ad id: no dialog and no banner
        ShadowDialog.reset();
        // Stores a config naming update version 1.0 and no ad unit, which the next launch reads.
        TestData.insert(app, JBSMContract.ConfigTable.CONTENT_URI, "config_key", "app_config", "config_value", "{\"updateVersion\":\"1.0\"}");
        activity = launch(launcher());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.llBannerAd)).getChildCount());
        // ShadowDialog.reset cleared the last dialog above, so null here means this launch opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());

        // no stored config: no tab is opened
        app.getContentResolver().delete(JBSMContract.ConfigTable.CONTENT_URI, null, null);
        // With the config table empty, top gives null: the launch adds no fragment at all.
        assertNull(top(launch(launcher())));
    }

    @Test
    public void exploreBadgeShowsUnreadAnnouncementsAndAlerts() {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network info so it can be restored for the online part below.
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        // With no active network the device is offline for the next launches. The badge then
        // depends only on unread announcements, as the next step shows.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, badge(launch(launcher())));

        // No selection, so every announcement is marked read. The next offline launch then shows
        // no badge.
        app.getContentResolver().update(JBSMContract.AnnouncementsTable.CONTENT_URI, TestData.values("is_read", 1), null, null);
        assertEquals(View.GONE, badge(launch(launcher())));

        // online, the medical alerts of the server flag new RSS content
        shadowOf(connectivityManager).setActiveNetworkInfo(online);
        MultiJournalHomeScreenActivity activity = launch(launcher());
        assertEquals(View.VISIBLE, badge(activity));
        tap(activity, EXPLORE);
        // The second Explore row carries New in its second line, matching the badge raised by the
        // alerts.
        assertEquals("New", text(list(activity, R.id.lv_explore), 1, android.R.id.text2));
    }

    @Test
    public void deepLinkOpensItsExploreSection() {
        // Deep link info for the RSS section rides on the launch intent as a Parcelable extra.
        Intent intent = launcher().putExtra(app.getString(R.string.EXTRA_DEEP_LINK_INFO), new DeepLinkInfoModel(DeepLinkInfoModel.SECTION_RSS));
        MultiJournalHomeScreenActivity activity = launch(intent);
        assertTrue(top(activity) instanceof MultiJournalRssFragment);
        // The extra is removed from the activity's intent after it has been acted on.
        assertFalse(activity.getIntent().hasExtra(app.getString(R.string.EXTRA_DEEP_LINK_INFO)));
        // Back from the RSS screen lands on the Explore root, so the deep link opened RSS with
        // Explore underneath it.
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof ExploreMultiJournalFragment);
    }

    @Test
    public void journalTapOpensTheJournalScreen() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        assertEquals("Chest and Lung Reports", text(list(activity, 0), 0, android.R.id.text1));
        click(list(activity, 0), 0);
        Intent intent = startedForResult(activity, JournalHomeScreenActivity.class);
        // The first home row opens the journal screen for a result, with journal id 2 in its
        // navigation model.
        assertEquals("2", intent.<JournalNavigationModel>getParcelableExtra(app.getString(R.string.EXTRA_JOURNAL_NAVIGATION_MODEL)).getJournalId());
    }

    @Test
    public void searchSavesItsHistoryAndOpensTheArticle() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        tap(activity, SEARCH);
        EditText search = activity.findViewById(R.id.et_search);
        View clearHistory = activity.findViewById(R.id.btn_clear_history);
        // With no search history yet, the clear-history button is hidden.
        assertEquals(View.GONE, clearHistory.getVisibility());
        search.setText("sodium");
        // Fires the search as the keyboard's search key would, through the EditText's editor
        // action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = list(activity, R.id.lv_search);
        assertEquals(1, results.getCount());
        click(results, 0);
        assertEquals("S0735109726000111", articleOf(activity, startedForResult(activity, ArticleDetailActivity.class)));

        // Emptying the query switches the same list to the search history, whose first item is the
        // saved query string.
        search.setText("");
        assertEquals("sodium", results.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, clearHistory.getVisibility());
        // Clearing the history empties the list and hides the button again.
        clearHistory.performClick();
        assertEquals(0, results.getCount());
        assertEquals(View.GONE, clearHistory.getVisibility());
    }

    @Test
    public void screenBackOnTopOfTheStackSendsItsAnalyticsAgain() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        tap(activity, EXPLORE);
        click(list(activity, R.id.lv_explore), 0);
        activity.onBackPressed();
        idle();
        // Explore is logged twice under the Analytics tag: once when the tab opened it and once
        // when back brought it to the top again.
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("screen ExploreMultiJournalFragment")).count());
    }

    @Test
    public void fullScreenVideoHidesTheBarsUntilBack() {
        MultiJournalHomeScreenActivity activity = launch(launcher());
        tap(activity, EXPLORE);
        // Opens the RSS screen through the activity's own callback with a null argument; after
        // back, Explore is on top, so RSS sat above it.
        activity.onOpenRssFragment(null);
        idle();
        // Entering full screen hides the bottom navigation, the close view and the action bar
        // together.
        activity.onVideoRssFullScreen(true);
        assertEquals(View.GONE, activity.findViewById(R.id.llBottomNav).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.close).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());

        // One back both leaves full screen, restoring all three bars, and pops the RSS screen.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBottomNav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close).getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(top(activity) instanceof ExploreMultiJournalFragment);
    }
}
