/*
 * Views are bound in onCreateView, and three paths then swap the single list's adapter and click
 * handler. showHistory lists the saved texts, and a tap fills the box and searches. search saves
 * the text through SearchHelper, queries matching articles and lists them, and a tap opens the
 * article. The clear button deletes the history and shows it again. showHistory runs at creation
 * and whenever the box becomes empty, and search runs on any editor action from the box.
 */
package com.valronor.stmj.jat.newsstand.bm.search.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.api.SearchHelper;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.bean.ArticleInfo;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.search.model.SearchHistoryModel;
import com.valronor.stmj.jat.newsstand.bm.search.model.SearchNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Search tab: a search of the stored articles, saved in the history; with no text the history
 * is listed, and a tap on it searches again.
 */
public class SearchFragment extends JournalBaseFragment {

    private static final String ARG_SEARCH_NAVIGATION_MODEL = "search_navigation_model";

    /**
     * One helper instance serves all database calls for this fragment.
     */
    private final SearchHelper mSearchHelper = new SearchHelper();
    private EditText mEtSearch;
    private View mBtnClearHistory;
    private ListView mLvSearch;

    public static SearchFragment newInstance(SearchNavigationModel searchNavigationModel) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SEARCH_NAVIGATION_MODEL, searchNavigationModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mEtSearch = view.findViewById(R.id.et_search);
        mBtnClearHistory = view.findViewById(R.id.btn_clear_history);
        mLvSearch = view.findViewById(R.id.lv_search);
        // Any editor action triggers a search, not only the search key. The text is trimmed first,
        // and returning true consumes the action.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box reacts here; typing text does not start a search.
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });
        mBtnClearHistory.setOnClickListener(v -> {
            mSearchHelper.deleteSearchHistoryFromDb(getContext());
            // Reloads after deleting, so the list empties and the clear button hides.
            showHistory();
        });
        showHistory();
        return view;
    }

    private void showHistory() {
        List<String> titles = new ArrayList<>();
        for (SearchHistoryModel history : mSearchHelper.getSearchHistoryFromDb(getContext())) {
            titles.add(history.getTitle());
        }
        // The clear button is shown only when there is history, for example hidden for 0 entries
        // and shown for 3.
        mBtnClearHistory.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
        mLvSearch.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        // Replaces any result click handler; the titles list is captured so the position maps to
        // the text shown.
        mLvSearch.setOnItemClickListener((parent, view, position, id) -> {
            // Filling the box with non-empty text does not trigger showHistory in the watcher, so
            // the search below is not undone.
            mEtSearch.setText(titles.get(position));
            search(titles.get(position));
        });
    }

    private void search(String text) {
        // Empty input, including input that was only spaces before trimming, neither saves history
        // nor changes the list.
        if (text.isEmpty()) {
            return;
        }
        // Saved before the query, so the text enters the history even when nothing matches.
        mSearchHelper.insertOrUpdateSearchTextInDb(getContext(), text);
        List<ArticleInfo> articles = mSearchHelper.getSearchDataFromDb(getContext(), text, 0, null);
        List<String[]> rows = new ArrayList<>();
        for (ArticleInfo article : articles) {
            rows.add(new String[]{article.getTitle(), article.getJournalName() + ", " + article.getReleaseDateDisplay()});
        }
        // Hidden while results are shown; showHistory turns it back on.
        mBtnClearHistory.setVisibility(View.GONE);
        mLvSearch.setAdapter(new TwoLineListAdapter(getContext(), rows));
        // isAip chooses which article type constant the detail screen is opened with.
        mLvSearch.setOnItemClickListener((parent, view, position, id) -> mListener.onOpenArticleDetail(view,
                articles.get(position).isAip() ? ArticleDetailTransferModel.ARTICLE_TYPE_AIP : ArticleDetailTransferModel.ARTICLE_TYPE_ISSUE,
                null, articles.get(position), null));
    }
}
