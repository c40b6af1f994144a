package com.valronor.stmj.jat.newsstand.bm.view.base;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stored articles read with getQuery(), whose columns are article_info_id, issue_pii,
 * article_in_press, the journal's issn and the row's two lines; a tap opens the article. The list
 * is read again when a result comes back, as the article screen may have changed it.
 */
public abstract class ArticleListFragment extends JournalBaseFragment {

    private ListView mListView;

    protected abstract int getLayoutId();

    protected abstract String getQuery();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a ListView, or this cast fails. The list is returned as
        // the whole view.
        mListView = (ListView) inflater.inflate(getLayoutId(), container, false);
        loadArticles();
        return mListView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked, so any result coming back reloads the
        // list.
        loadArticles();
    }

    private void loadArticles() {
        List<ArticleDetailTransferModel> articles = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        // Columns are read by position, so getQuery() must select them in this order: 0
        // article_info_id, 1 issue_pii, 2 article_in_press, 3 issn, and 4 and 5 the two lines.
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = getContext().getContentResolver().query(JBSMContract.ArticleJoinJournalTable.CONTENT_URI,
                null, getQuery(), null, null)) {
            while (cursor.moveToNext()) {
                // The in-press column is read as an int and passed as the model's type. The first
                // argument is always 2 here.
                articles.add(new ArticleDetailTransferModel(2, cursor.getInt(2), null, cursor.getString(3),
                        cursor.getString(1), cursor.getString(0), null));
                rows.add(new String[]{cursor.getString(4), cursor.getString(5)});
            }
        }
        mListView.setAdapter(new TwoLineListAdapter(getContext(), rows));
        // The lambda captures this load's list, and the adapter and listener are replaced
        // together. A position therefore always indexes the articles behind the rows on screen.
        mListView.setOnItemClickListener((parent, view, position, id) -> mListener.onOpenArticleDetail(view, articles.get(position)));
    }
}
