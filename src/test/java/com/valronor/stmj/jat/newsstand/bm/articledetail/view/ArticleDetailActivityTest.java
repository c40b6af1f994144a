/*
 * Exercises ArticleDetailActivity against the synced stub content. Each test puts an
 * ArticleDetailTransferModel in the intent, starts the activity and idles. It then drives the
 * screen through its public views and the bottom option bar. It checks what is shown, what is
 * stored and which intents go out. The SyncedServer rule gives every test a fresh database filled
 * from the local content server, and a test may stop that server to make requests fail. Clicks are
 * followed by an idle so posted work and the debounce reset have run before asserting.
 */
package com.valronor.stmj.jat.newsstand.bm.articledetail.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Issue piis from the stub data; ISSUE_11 holds the three articles the tests open.
     */
    private static final String ISSUE_11 = "S0735-1097(26)00011-0";
    private static final String ISSUE_10 = "S0735-1097(26)00010-9";

    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    /**
     * The trailing arguments become the model's list of issue piis; with none, the list is empty.
     */
    private ArticleDetailActivity start(int type, String issn, String issuePii, String articleInfoId, String... issues) {
        Intent intent = new Intent(context, ArticleDetailActivity.class).putExtra(
                context.getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL),
                new ArticleDetailTransferModel(2, type, "2026", issn, issuePii, articleInfoId, Arrays.asList(issues)));
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private ArticleDetailActivity startIssue(String articleInfoId) {
        // Opens an article of ISSUE_11 in the journal with ISSN 07351097, with no extra issues.
        return start(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, "07351097", ISSUE_11, articleInfoId);
    }

    /** Clicks, then runs the main looper, where ButterKnife's debouncer lets the next click through. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Taps the option bar child at that position without idling; the assertions use 0 for outline,
     * 1 for fonts, 3 for citation and 4 for notes.
     */
    private static void option(ArticleDetailActivity activity, int position) {
        activity.rvBottomNavArticleOptions.getChildAt(position).performClick();
    }

    private static TextView page(ArticleDetailActivity activity) {
        // Pages are tagged with their index, so this finds the TextView of the page now shown.
        return activity.viewPagerArticleDetail.findViewWithTag(activity.viewPagerArticleDetail.getCurrentItem());
    }

    private static Intent nextStarted(ArticleDetailActivity activity) {
        // Pops the shadow's next started intent, so successive calls return successive intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesThroughTheIssuesArticlesWithTheArrows() {
        ArticleDetailActivity activity = start(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, "07351097", ISSUE_11,
                "S0735109726000112", ISSUE_11, ISSUE_10);
        assertEquals("Wearable rhythm monitoring after ablation", activity.tvArticleDetailTitle.getText().toString());
        // The opened article is the second of ISSUE_11's three, so both arrows start out visible.
        assertEquals("2 of 3", activity.tvArticleCountInfo.getText().toString());
        assertEquals(View.GONE, activity.rlProgressArticleDetail.getVisibility());
        click(activity.ivArticleSwipeRight);
        assertEquals("3 of 3", activity.tvArticleCountInfo.getText().toString());
        assertEquals("Statin adherence in older adults", activity.tvArticleDetailTitle.getText().toString());
        // At the last article the right arrow is hidden but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.ivArticleSwipeRight.getVisibility());
        click(activity.ivArticleSwipeLeft);
        click(activity.ivArticleSwipeLeft);
        assertEquals("1 of 3", activity.tvArticleCountInfo.getText().toString());
        assertEquals(View.INVISIBLE, activity.ivArticleSwipeLeft.getVisibility());
        assertEquals(View.VISIBLE, activity.ivArticleSwipeRight.getVisibility());
    }

    @Test
    public void articlesInPressOfTheJournalAreCitedAsInPress() {
        // The in-press type takes a null issue; the article is the only one, so both arrows are
        // hidden.
        ArticleDetailActivity activity = start(ArticleDetailTransferModel.ARTICLE_TYPE_AIP, "07351097", null, "S0735109726009901");
        assertEquals("1 of 1", activity.tvArticleCountInfo.getText().toString());
        assertEquals(View.INVISIBLE, activity.ivArticleSwipeLeft.getVisibility());
        assertEquals(View.INVISIBLE, activity.ivArticleSwipeRight.getVisibility());
        option(activity, 3);
        // For an in-press article the citation ends in "In press." instead of volume, issue and
        // pages.
        assertEquals("Haddad S. Troponin thresholds in women. Journal of Cardiac Medicine. 2026. In press.",
                activity.tvArticleCitationContent.getText().toString());
    }

    @Test
    public void unknownIssueShowsTheEmptyView() {
        // An unknown issue and article give no rows, so the empty view shows.
        ArticleDetailActivity activity = start(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, "07351097", "none", "none");
        assertEquals(View.VISIBLE, activity.rlEmptyArticleDetail.getVisibility());
    }

    @Test
    public void downloadStoresAndShowsTheFullText() {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        assertEquals("A randomized trial of dietary sodium in 806 patients.", page(activity).getText().toString().trim());
        // No idle follows this click, so the progress view can be seen before the download lands.
        activity.mArticleDownloadContentContainer.performClick();
        assertEquals(View.VISIBLE, activity.mProgressArticleDownload.getVisibility());
        // The idle lets the download finish and the page redraw with the full text.
        idle();
        assertTrue(page(activity).getText().toString().contains("Results: Sodium restriction in chronic heart failure."));
        assertEquals(View.GONE, activity.mArticleDownloadContentContainer.getVisibility());
        // The stored row must be flagged as downloaded, and its full text replaced by the fetched
        // HTML.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.ArticleTable.CONTENT_URI, null,
                "article_info_id=? AND is_article_downloaded=1 AND fulltext_html_text LIKE '<h1>%'", new String[]{"S0735109726000111"}, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void downloadFailureOffersTheButtonAgain() {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        // With the server stopped, the download request fails.
        syncedServer.server().stop(0);
        click(activity.ibArticleDetailArticleDownload);
        // After the failure the download button is shown again and the progress view is gone.
        assertEquals(View.VISIBLE, activity.ibArticleDetailArticleDownload.getVisibility());
        assertEquals(View.GONE, activity.mProgressArticleDownload.getVisibility());
    }

    @Test
    public void fontSizeIsKeptForTheNextArticle() {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        option(activity, 1);
        assertEquals(View.VISIBLE, activity.bottomSheetArticleFonts.getVisibility());
        // The huge size moves the seek bar to its last step, 4.
        click(activity.findViewById(R.id.ivArticleFontSizeHuge));
        assertEquals(4, activity.seekBarArticleFontSize.getProgress());
        click(activity.ivArticleSwipeRight);
        // The chosen size carries over to the next page; getTextSize reports pixels.
        assertEquals(24f, page(activity).getTextSize(), 0.01f);
        click(activity.findViewById(R.id.ibArticleFontClose));
        assertEquals(View.GONE, activity.bottomSheetArticleFonts.getVisibility());
    }

    @Test
    public void citationIsBuiltFromTheRowsAndShared() {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        option(activity, 3);
        // The citation is assembled from authors, title, journal name, year, volume, issue and
        // page range of the stored rows.
        String citation = "Alvarez M, Chen L. Sodium restriction in chronic heart failure. Journal of Cardiac Medicine. 2026;88(11):1021-1033.";
        assertEquals(citation, activity.tvArticleCitationContent.getText().toString());
        click(activity.findViewById(R.id.llArticleCitationShare));
        // The share intent carries exactly the displayed citation text.
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(citation, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void outlineAndNotesShowTheirRowsOrTheEmptyText() {
        // This article has two section rows and no notes.
        ArticleDetailActivity activity = startIssue("S0735109726000112");
        option(activity, 0);
        assertEquals(2, activity.rvArticleOutline.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.tvArticleOutlineNotAvailable.getVisibility());
        option(activity, 4);
        // Opening notes closes the outline sheet.
        assertEquals(View.GONE, activity.bottomSheetArticleOutline.getVisibility());
        assertEquals(View.VISIBLE, activity.rlArticleNotesEmptyContainer.getVisibility());

        // Rows changed after the screen opened show up on the next opening, so each option reads
        // the database again.
        context.getContentResolver().delete(JBSMContract.SectionTable.CONTENT_URI, "article_info_id=?", new String[]{"S0735109726000112"});
        TestData.insert(context, JBSMContract.HighlightTable.CONTENT_URI, "selected_article_info_id", "S0735109726000112",
                "select_text", "smartwatch", "note", "ask cardiology");
        option(activity, 0);
        assertEquals(View.VISIBLE, activity.tvArticleOutlineNotAvailable.getVisibility());
        option(activity, 4);
        assertEquals(View.GONE, activity.rlArticleNotesEmptyContainer.getVisibility());
        assertEquals(1, activity.rvArticleNotes.getAdapter().getItemCount());
    }

    @Test
    public void pdfIsFetchedThenViewedOrShared() throws Exception {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        // The PDF is fetched from the server and written to a file whose path the VIEW intent
        // carries; its content must begin with %PDF.
        click(activity.btnArticleViewPdf);
        Intent view = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(new String(Files.readAllBytes(new File(view.getData().getPath()).toPath())).startsWith("%PDF"));
        // The button is enabled again once the fetch has finished.
        assertTrue(activity.btnArticleViewPdf.isEnabled());
        click(activity.tvArticleSharePdf);
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends the same file uri the viewer received.
        assertEquals(view.getData(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void supplementsAndContentInnovationListTheMediaAndClose() {
        ArticleDetailActivity activity = startIssue("S0735109726000111");
        // The stub article has one supplement option.
        click(activity.fabArticleSupplement);
        assertEquals(1, activity.rvArticleSupplementOptions.getAdapter().getItemCount());
        // Opening content innovation closes the supplements sheet.
        click(activity.llArticleContentInnovationContainer);
        assertEquals(View.GONE, activity.bottomSheetArticleSupplements.getVisibility());
        assertEquals(1, activity.rvArticleContentInnovation.getAdapter().getItemCount());
        click(activity.findViewById(R.id.ibArticleCiClose));
        assertEquals(View.GONE, activity.bottomSheetArticleContentInnovation.getVisibility());
        // Closing the authorization notice hides the banner holder.
        click(activity.findViewById(R.id.ibArticleAuthorizationClose));
        assertEquals(View.GONE, activity.cvArticleIpBannerHolder.getVisibility());
    }
}
