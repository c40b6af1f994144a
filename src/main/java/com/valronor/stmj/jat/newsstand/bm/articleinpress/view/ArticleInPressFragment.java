/*
 * Lists one journal's articles in press by giving the base list fragment its layout, its list
 * view, a row filter, a sort order and a count label.
 */
package com.valronor.stmj.jat.newsstand.bm.articleinpress.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalArticlesFragment;

/**
 * The journal's articles in press, newest first.
 */
public class ArticleInPressFragment extends JournalArticlesFragment {

    ProgressBar mPbAipView;
    /**
     * getRecyclerView returns this field as it stands, so it is null until something assigns it.
     */
    RecyclerView mRvAip;

    public static ArticleInPressFragment newInstance(int journalId, boolean isPreview) {
        return withArguments(new ArticleInPressFragment(), journalId, isPreview);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_aip;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvAip;
    }

    @Override
    protected String getSelection() {
        // The single ? is bound to the value compared with journal_id; article_in_press defaults
        // to 0 in DBHelper's article table, so only rows set to 1 match.
        return "journal_id=? AND article_in_press=1";
    }

    @Override
    protected String getSortOrder() {
        return "date_of_release DESC";
    }

    @Override
    protected int getCountWithTitle() {
        return R.string.text_aip_count;
    }
}
