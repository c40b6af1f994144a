/*
 * Tests the articles-in-press section of the journal screen. It covers the preview fragment hosted
 * in flArticleInPress, the full list that view-all loads into flJournalContent, and the empty
 * view. Rows are inserted through the content provider before start(), so the screen loads them
 * together with the synced data.
 */
package com.valronor.stmj.jat.newsstand.bm.articleinpress.view;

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
public class ArticleInPressFragmentTest extends JournalScreenTest {

    @Test
    public void previewShowsTheNewestTwoAndViewAllListsAll() {
        // Adds two in-press articles to journal 1. With the synced one, the journal then holds
        // three, which is what the counts below expect.
        for (String id : new String[]{"AIP1", "AIP2"}) {
            // The release date ends in the id's digit, so the two inserted articles get different
            // release dates.
            TestData.insert(context, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", id, "journal_id", 1,
                    "article_in_press", 1, "title", id, "date_of_release", "2026-12-0" + id.charAt(3));
        }
        start("1");
        View preview = content(R.id.flArticleInPress);
        // The preview caps its list at two rows, while the count label still reports all three.
        assertEquals(2, itemCount(preview, R.id.fragment_aip_recycler_view));
        assertEquals("3 articles", text(preview, R.id.fragment_aip_tv_articles_count));

        click(preview, R.id.fragment_aip_tv_view_all);
        View all = content(R.id.flJournalContent);
        assertEquals(3, itemCount(all, R.id.fragment_aip_recycler_view));
        assertEquals("Articles in press (3)", text(all, R.id.fragment_aip_tv_total_articles_count_with_title));
        ((RecyclerView) all.findViewById(R.id.fragment_aip_recycler_view)).getChildAt(0).performClick();
        // The first row of the full list is the synced article, not either inserted one, so the
        // list order puts it ahead of both. It opens with the in-press type and no issue PII.
        assertArticleOpened(ArticleDetailTransferModel.ARTICLE_TYPE_AIP, null, "S0735109726009901");
    }

    @Test
    public void aJournalWithoutArticlesInPressShowsTheEmptyView() {
        // The synced data gives journal 3 no in-press articles.
        start("3");
        View preview = content(R.id.flArticleInPress);
        assertEquals(View.VISIBLE, visibility(preview, R.id.fragment_aip_rl_empty_view));
        assertEquals(View.GONE, visibility(preview, R.id.fragment_aip_ll_content));
    }
}
