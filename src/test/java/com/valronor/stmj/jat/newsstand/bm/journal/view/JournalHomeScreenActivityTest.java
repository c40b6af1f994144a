/*
 * Tests the issue cards on the journal home screen: the title and issue list, download controls
 * driven by the issue's stored download_status, a guard against stale taps, the new-issue badge,
 * and full download, cancel and failure runs through DownloadUtils. Tests change stored rows, then
 * read the card again. card() looks the view holder up on each call because a change can rebind
 * the card.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JournalHomeScreenActivityTest extends JournalScreenTest {

    /**
     * First issue of journal 1. It holds two articles in the synced data.
     */
    private static final String ISSUE = "S0735-1097(26)00011-0";

    private View card() {
        return card(0);
    }

    /**
     * Needs the position to be laid out. Otherwise findViewHolderForAdapterPosition returns null
     * and itemView throws.
     */
    private View card(int position) {
        RecyclerView issues = activity.findViewById(R.id.rvJournalIssues);
        return issues.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each int is a View visibility constant, for the download, progress, cancel and delete
     * controls in that order. details is the progress text.
     */
    private void assertDownloadControls(int download, int progress, int cancel, int delete, String details) {
        View card = card();
        assertEquals(download, visibility(card, R.id.layout_download_action_view_iv_download));
        assertEquals(progress, visibility(card, R.id.layout_download_action_view_pb_content));
        assertEquals(cancel, visibility(card, R.id.layout_download_action_view_iv_cancel));
        assertEquals(delete, visibility(card, R.id.layout_download_action_view_iv_delete));
        assertEquals(details, text(card, R.id.layout_download_action_view_tv_articles_downloading_detail));
    }

    /**
     * Counts this issue's articles marked as downloaded.
     */
    private int downloaded() {
        return count(JBSMContract.ArticleTable.CONTENT_URI, "issue_pii=? AND is_article_downloaded=1", ISSUE);
    }

    private void setStatus(int status) {
        // Writes the issue's download_status. The idle inside update() lets the card rebind before
        // the next assertion.
        update(JBSMContract.IssueTable.CONTENT_URI, "issue_pii=?", ISSUE, "download_status", status);
    }

    @Test
    public void issueCardsShowTheDownloadStatesAndEmptyBookmarksOrNotesOpenTheWholeIssue() {
        start("1");
        assertEquals("Journal of Cardiac Medicine", activity.getSupportActionBar().getTitle());
        assertEquals(2, itemCount(activity.getWindow().getDecorView(), R.id.rvJournalIssues));
        assertEquals("Heart failure in practice", text(card(), R.id.layout_issue_detail_view_tv_issue_desc));
        // Nothing is downloaded yet, so only the download icon shows.
        assertDownloadControls(View.VISIBLE, View.GONE, View.GONE, View.GONE, "0 of 2 downloaded");
        setStatus(DownloadUtils.STATUS_DOWNLOADING);
        // While downloading, the progress bar and cancel show and the text changes to the
        // downloading wording.
        assertDownloadControls(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, "Downloading 0 of 2");
        setStatus(DownloadUtils.STATUS_DOWNLOADED);
        // Once downloaded, only delete shows and the text reports all articles.
        assertDownloadControls(View.GONE, View.GONE, View.GONE, View.VISIBLE, "All 2 articles downloaded");

        // a tap that lands after a stored change has refreshed the cards, before they are laid out again, is ignored
        View card = card();
        // Updates directly, without idling, then runs exactly one main-looper task. That refreshes
        // the cards but leaves the old card view in hand, and tapping it afterwards opens no
        // fragment.
        context.getContentResolver().update(JBSMContract.IssueTable.CONTENT_URI, TestData.values("is_issue_read", 1),
                "issue_pii=?", new String[]{ISSUE});
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(card, R.id.cvItemIssueCard);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flJournalContent));

        // Journal 1 has no bookmarks or notes, so both controls open the whole issue with both
        // articles. Back plus idle restores the card before the next button is tried.
        for (int button : new int[]{R.id.layout_issue_detail_view_iv_bookmark, R.id.layout_issue_detail_view_tv_notes}) {
            click(card(), button);
            assertEquals(2, itemCount(content(R.id.flJournalContent), R.id.rvTocArticles));
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void theNewIssueBadgeShowsOnTheFlaggedIssueUntilItsContentsAreOpened() {
        start("1");
        // Only the first issue is flagged as new in the synced data.
        assertEquals(View.VISIBLE, visibility(card(0), R.id.layout_issue_detail_view_iv_new_issue));
        assertEquals(View.GONE, visibility(card(1), R.id.layout_issue_detail_view_iv_new_issue));

        click(card(0), R.id.cvItemIssueCard);
        assertEquals(2, itemCount(content(R.id.flJournalContent), R.id.rvTocArticles));
        activity.onBackPressed();
        idle();
        // Opening the issue's contents and coming back clears the badge on that card.
        assertEquals(View.GONE, visibility(card(0), R.id.layout_issue_detail_view_iv_new_issue));
    }

    @Test
    public void downloadingAnIssueStoresEveryArticleAndDeleteResetsIt() {
        start("1");
        click(card(), R.id.layout_download_action_view_iv_download);
        // With the default scheduler, the whole download runs within click's idle: both articles
        // are stored and the issue is marked downloaded.
        assertEquals(2, downloaded());
        assertEquals(1, count(JBSMContract.IssueTable.CONTENT_URI, "issue_pii=? AND download_status=" + DownloadUtils.STATUS_DOWNLOADED, ISSUE));
        assertDownloadControls(View.GONE, View.GONE, View.GONE, View.VISIBLE, "All 2 articles downloaded");
        assertNotEquals("0 B", text(card(), R.id.layout_download_action_view_tv_articles_downloaded_size));

        click(card(), R.id.layout_download_action_view_iv_delete);
        assertEquals(0, downloaded());
        // Delete clears both the downloaded flag and the stored full text, and the size label
        // returns to 0 B.
        assertEquals(0, count(JBSMContract.ArticleTable.CONTENT_URI, "issue_pii=? AND fulltext_html_text IS NOT NULL", ISSUE));
        assertDownloadControls(View.VISIBLE, View.GONE, View.GONE, View.GONE, "0 of 2 downloaded");
        assertEquals("0 B", text(card(), R.id.layout_download_action_view_tv_articles_downloaded_size));
    }

    @Test
    public void cancelStopsTheIssueDownloadAndKeepsWhatIsDone() {
        start("1");
        // Downloads one article synchronously, before the scheduler is swapped, so the issue
        // starts at 1 of 2.
        DownloadUtils.downloadArticle(context, "S0735109726000111").blockingAwait();
        TestScheduler io = new TestScheduler();
        // Routes io work to a TestScheduler. Queued downloads then wait until triggerActions,
        // which keeps the card in its downloading state.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        click(card(), R.id.layout_download_action_view_iv_download);
        assertDownloadControls(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, "Downloading 1 of 2");

        click(card(), R.id.layout_download_action_view_iv_cancel);
        // Cancel comes before the queued work runs, so afterwards only the pre-downloaded article
        // is stored. Both download and delete show, for the remaining and the stored articles.
        io.triggerActions();
        idle();
        assertEquals(1, downloaded());
        assertDownloadControls(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, "1 of 2 downloaded");
    }

    @Test
    public void aFailedIssueDownloadKeepsWhatIsDoneAndCanBeStartedAgain() {
        // Adds a third article to the issue that the download cannot fetch, so the run ends with 2
        // of 3 downloaded.
        TestData.insert(context, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", "NOT_ON_SERVER",
                "journal_id", 1, "issue_pii", ISSUE, "title", "Withdrawn");
        start("1");
        click(card(), R.id.layout_download_action_view_iv_download);
        assertEquals(2, downloaded());
        // After the failure, the download icon is back so the download can be started again, and
        // delete shows for the two stored articles.
        assertDownloadControls(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, "2 of 3 downloaded");
    }
}
