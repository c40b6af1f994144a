/*
 * Supplies the layout id and the raw SQL that ArticleListFragment asks for through its two
 * overridden hooks.
 */
package com.valronor.stmj.jat.newsstand.bm.notes.view;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.base.ArticleListFragment;

/**
 * The Notes tab: every note with the article it was made in, newest first.
 */
public class MultiJournalNotesFragment extends ArticleListFragment {

    public static MultiJournalNotesFragment newInstance() {
        return new MultiJournalNotesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_journal_notes;
    }

    @Override
    protected String getQuery() {
        // The inner join drops notes whose article row is gone, while the left join keeps articles
        // with no journal row, leaving issn null. The columns are id, issue pii, in-press flag,
        // issn, note, then title.
        return "SELECT a.article_info_id, a.issue_pii, a.article_in_press, j.issn, h.note, a.title FROM highlight_object h "
                + "JOIN article a ON a.article_info_id = h.selected_article_info_id LEFT JOIN journal j ON a.journal_id = j._id "
                + "ORDER BY h.date DESC";
    }
}
