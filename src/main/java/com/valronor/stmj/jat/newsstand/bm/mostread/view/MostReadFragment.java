/*
 * Lists the journal's most read articles by plugging a selection, a sort order, a layout and a
 * title string into JournalArticlesFragment.
 */
package com.valronor.stmj.jat.newsstand.bm.mostread.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalArticlesFragment;

/**
 * The journal's most read articles, by rank.
 */
public class MostReadFragment extends JournalArticlesFragment {

    ProgressBar mPbMostReadView;
    RecyclerView mRvMostRead;

    public static MostReadFragment newInstance(int journalId, boolean isPreview) {
        return withArguments(new MostReadFragment(), journalId, isPreview);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_most_read;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvMostRead;
    }

    @Override
    protected String getSelection() {
        // The single placeholder takes the journal id, and it keeps only articles listed in
        // top_articles for that journal.
        return "article_info_id IN (SELECT article_info_id FROM top_articles WHERE journal_id=?)";
    }

    @Override
    protected String getSortOrder() {
        // A correlated subquery fetches each article's rank. With no direction given SQL sorts
        // ascending, so rank 1 comes first, then 2, then 3.
        return "(SELECT rank FROM top_articles t WHERE t.article_info_id=article.article_info_id)";
    }

    @Override
    protected int getCountWithTitle() {
        return R.string.text_most_read_count;
    }
}
