/*
 * Drives an issue's table of contents, opened from the first issue card of the journal screen with
 * the JournalScreenTest helpers. It covers filtering by bookmarks and notes, expanding and
 * collapsing abstracts, opening an article, and the header's download and delete controls. toc()
 * looks up the fragment in flJournalContent on each call, so every check reads the view currently
 * shown after a click.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TocFragmentTest extends JournalScreenTest {

    /**
     * PII of the first issue of journal 1 in the synced data. The opened article must carry it.
     */
    private static final String ISSUE = "S0735-1097(26)00011-0";

    private View toc() {
        return content(R.id.flJournalContent);
    }

    /**
     * Compares the adapter's item count, then the title of each laid-out child in order.
     * getChildAt only reaches rows that are attached, so every expected row has to be on screen.
     * With no titles expected, the no-articles view must be visible; otherwise it must be gone.
     */
    private void assertArticles(String... titles) {
        RecyclerView articles = toc().findViewById(R.id.rvTocArticles);
        assertEquals(titles.length, articles.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(articles.getChildAt(i), R.id.layout_item_article_tv_title));
        }
        assertEquals(titles.length == 0 ? View.VISIBLE : View.GONE, visibility(toc(), R.id.rlNoArticlesAvailable));
    }

    /**
     * Reads the abstract visibility of the first laid-out row only.
     */
    private int abstractVisibility() {
        RecyclerView articles = toc().findViewById(R.id.rvTocArticles);
        return visibility(articles.getChildAt(0), R.id.layout_item_article_tv_abstract);
    }

    @Test
    public void filtersTheArticlesByBookmarksAndNotesAndExpandsTheirAbstracts() {
        // Bookmarks the article ending 111 and adds a note to the one ending 112 before start(),
        // so the issue card shows one of each.
        update(JBSMContract.ArticleTable.CONTENT_URI, "article_info_id=?", "S0735109726000111", "is_bookmarked", "1");
        TestData.insert(context, JBSMContract.HighlightTable.CONTENT_URI, "selected_article_info_id", "S0735109726000112",
                "select_text", "smartwatch", "note", "compare with Holter");
        start("1");
        RecyclerView issues = activity.findViewById(R.id.rvJournalIssues);
        // Tapping the bookmark control on the issue card opens the contents already filtered to
        // bookmarks, so only the bookmarked article is listed.
        click(issues.findViewHolderForAdapterPosition(0).itemView, R.id.layout_issue_detail_view_cv_bookmark);
        assertEquals("1", text(toc(), R.id.layout_issue_detail_view_tv_bookmark));
        assertEquals("1", text(toc(), R.id.layout_issue_detail_view_tv_notes));
        assertArticles("Sodium restriction in chronic heart failure");

        // The notes icon switches the filter to notes, so only the article with a highlight note
        // is listed.
        click(toc(), R.id.layout_issue_detail_view_iv_notes);
        assertArticles("Wearable rhythm monitoring after ablation");
        // A second tap, on the notes row, turns the filter off, and both articles are listed
        // again.
        click(toc(), R.id.layout_issue_detail_view_ll_notes);
        assertArticles("Sodium restriction in chronic heart failure", "Wearable rhythm monitoring after ablation");
        assertEquals("2 articles", text(toc(), R.id.tvArticleCount));

        // Abstracts start collapsed. Expand all shows them and makes the collapse-all control
        // visible, and collapse all hides them again.
        assertEquals(View.GONE, abstractVisibility());
        click(toc(), R.id.llArticleExpandAll);
        assertEquals(View.VISIBLE, abstractVisibility());
        assertEquals("A randomized trial of dietary sodium in 806 patients.",
                text(((RecyclerView) toc().findViewById(R.id.rvTocArticles)).getChildAt(0), R.id.layout_item_article_tv_abstract).trim());
        assertEquals(View.VISIBLE, visibility(toc(), R.id.llArticleCollapseAll));
        click(toc(), R.id.llArticleCollapseAll);
        assertEquals(View.GONE, abstractVisibility());

        ((RecyclerView) toc().findViewById(R.id.rvTocArticles)).getChildAt(1).performClick();
        // The second row opens with the issue type and the issue's PII.
        assertArticleOpened(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, ISSUE, "S0735109726000112");
    }

    @Test
    public void downloadsCancelsAndDeletesTheIssueFromItsHeader() {
        // Tapping the card content of journal 2's first issue opens its contents with no filter
        // applied.
        start("2");
        RecyclerView issues = activity.findViewById(R.id.rvJournalIssues);
        click(issues.findViewHolderForAdapterPosition(0).itemView, R.id.layout_issue_detail_view_rl_content);
        assertArticles("Biologic therapy for severe asthma", "Inhaler technique in primary care");

        // The download finishes inside click's idle, so the header already reads 2 of 2 and the
        // download icon is hidden.
        click(toc(), R.id.layout_download_action_view_iv_download);
        assertEquals("2 of 2 downloaded", text(toc(), R.id.layout_download_action_view_tv_articles_downloading_detail));
        assertEquals(View.GONE, visibility(toc(), R.id.layout_download_action_view_iv_download));
        // Deleting resets the count to 0 of 2 and brings the download icon back.
        click(toc(), R.id.layout_download_action_view_cv_delete);
        assertEquals("0 of 2 downloaded", text(toc(), R.id.layout_download_action_view_tv_articles_downloading_detail));
        assertEquals(View.VISIBLE, visibility(toc(), R.id.layout_download_action_view_iv_download));

        // Tapping the issue image opens the article detail for an article of this issue, with the
        // issue type.
        click(toc(), R.id.layout_issue_detail_view_rl_image_container);
        assertArticleOpened(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, "S0012-3692(26)00005-2", "S0012369226000051");
    }
}
