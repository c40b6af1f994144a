/*
 * Supplies the layout id and the raw SQL that ArticleListFragment asks for through its two
 * overridden hooks.
 */
package com.valronor.stmj.jat.newsstand.bm.readinglist.view;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.ArticleListFragment;

/**
 * The Reading list tab: the bookmarked articles of every journal, newest first.
 */
public class MultiJournalReadingListFragment extends ArticleListFragment {

    public static MultiJournalReadingListFragment newInstance() {
        return new MultiJournalReadingListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_journal_reading_list;
    }

    @Override
    protected String getQuery() {
        // The bookmark flag is compared with the string '1'. The left join keeps articles with no
        // journal, leaving issn and name null, and rows are sorted by date_of_release, newest
        // first.
        return "SELECT a.article_info_id, a.issue_pii, a.article_in_press, j.issn, a.title, j.name FROM article a "
                + "LEFT JOIN journal j ON a.journal_id = j._id WHERE a.is_bookmarked = '1' ORDER BY a.date_of_release DESC";
    }
}
