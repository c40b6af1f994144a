/*
 * Tests the most-read section of the journal screen. It covers the preview in flMostRead, capped
 * at two rows with its header hidden, and the full list that view-all loads into flJournalContent,
 * with download and delete controls for the whole list. It also checks opening an article and the
 * empty view for a journal with no most-read articles.
 */
package com.valronor.stmj.jat.newsstand.bm.mostread.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MostReadFragmentTest extends JournalScreenTest {

    @Test
    public void previewShowsTheTopTwoAndViewAllListsAllWithTheirDownloads() {
        start("1");
        View preview = content(R.id.flMostRead);
        assertEquals(2, itemCount(preview, R.id.fragment_most_read_recycler_view));
        // The count label reports all three articles while the preview shows two.
        assertEquals("3 articles", text(preview, R.id.fragment_most_read_tv_articles_count));
        // The header with the download controls is hidden in the preview.
        assertEquals(View.GONE, visibility(preview, R.id.fragment_most_read_cv_detail_view_header));

        click(preview, R.id.fragment_most_read_tv_view_all);
        View all = content(R.id.flJournalContent);
        assertEquals(3, itemCount(all, R.id.fragment_most_read_recycler_view));
        assertEquals("Most read (3)", text(all, R.id.fragment_most_read_tv_total_articles_count_with_title));
        // Delete stays hidden until something is downloaded.
        assertEquals(View.GONE, visibility(all, R.id.layout_download_action_view_cv_delete));

        // Downloads all three within click's idle. The download icon then hides and delete
        // appears.
        click(all, R.id.layout_download_action_view_iv_download);
        assertEquals("3 of 3 downloaded", text(all, R.id.layout_download_action_view_tv_articles_downloading_detail));
        assertEquals(View.GONE, visibility(all, R.id.layout_download_action_view_iv_download));
        assertEquals(View.VISIBLE, visibility(all, R.id.layout_download_action_view_cv_delete));
        click(all, R.id.layout_download_action_view_iv_delete);
        // Deleting returns the count to none downloaded.
        assertEquals("0 of 3 downloaded", text(all, R.id.layout_download_action_view_tv_articles_downloading_detail));

        ((RecyclerView) all.findViewById(R.id.fragment_most_read_recycler_view)).getChildAt(0).performClick();
        // The top row is an issue article, so it opens with the issue type and that issue's PII.
        assertArticleOpened(ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE, "S0735-1097(26)00011-0", "S0735109726000112");
    }

    @Test
    public void aJournalWithoutMostReadShowsTheEmptyView() {
        // The synced data gives journal 3 no most-read articles, so the empty view replaces the
        // content.
        start("3");
        View preview = content(R.id.flMostRead);
        assertEquals(View.VISIBLE, visibility(preview, R.id.fragment_most_read_rl_empty_view));
        assertEquals(View.GONE, visibility(preview, R.id.fragment_most_read_ll_content));
    }
}
