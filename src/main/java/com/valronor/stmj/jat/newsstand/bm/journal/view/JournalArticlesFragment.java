/*
 * Base for the journal screen's article lists. A subclass supplies the layout, recycler view, SQL
 * selection, sort order and title string, and this class loads, shows and counts the articles.
 * Arguments set by withArguments give the journal id and a preview flag. Preview mode shows a
 * short list with a view-all link that opens the same subclass in detail mode. showArticles
 * rebuilds the list and the download controls, and a ContentObserver on the article table calls it
 * again on every change. Bulk download, cancel and delete go to DownloadUtils under a key made
 * from the subclass name and the journal id.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.view;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.adapter.ArticleListAdapter;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import java.util.List;

/**
 * A list of a journal's articles on the journal screen: in preview, its first few with "view all";
 * in detail, all of them with download, cancel and delete for the whole list.
 */
public abstract class JournalArticlesFragment extends GenericBaseFragment {

    private static final String ARG_JOURNAL_ID = "journal_id";
    private static final String ARG_PREVIEW = "preview";
    /**
     * Number of rows kept in preview; counts and download figures still cover the full list.
     */
    private static final int PREVIEW_COUNT = 2;

    public LinearLayout mLlContentView;
    public CardView mCvPreviewScreenHeader;
    public CardView mCvDetailScreenHeader;
    public RelativeLayout mRlEmptyView;
    public ImageView mIvEmptyView;
    public TextView mTvEmptyView;
    public TextView mTvArticlesCount;
    public TextView mTvTotalArticlesCountWithTitle;
    public ImageView mIvDownloadAllArticles;
    public ImageView mIvDeleteAllArticles;
    public ImageView mIvCancelArticlesDownload;
    public TextView mTvArticlesDownloadedSize;
    public TextView mTvArticlesDownloadingDetails;
    public CircleProgressBar mPbDownloadArticles;
    public CardView mCvDownloadView;
    public CardView mCvDeleteView;
    public TextView mTvViewAll;

    private ArticleListAdapter mArticleListAdapter;
    private Unbinder mUnbinder;

    private final ContentObserver mArticlesObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            showArticles();
        }
    };

    /**
     * Subclass factories pass a new instance here; the view-all link later copies these same two
     * arguments.
     */
    protected static <T extends JournalArticlesFragment> T withArguments(T fragment, int journalId, boolean isPreview) {
        Bundle args = new Bundle();
        args.putInt(ARG_JOURNAL_ID, journalId);
        args.putBoolean(ARG_PREVIEW, isPreview);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract int getLayout();

    protected abstract RecyclerView getRecyclerView();

    /** The journal's articles of this list, selected by journal_id=?. */
    protected abstract String getSelection();

    protected abstract String getSortOrder();

    /** The list's title with its count. */
    protected abstract int getCountWithTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        boolean preview = isPreview();
        mCvPreviewScreenHeader.setVisibility(preview ? View.VISIBLE : View.GONE);
        mCvDetailScreenHeader.setVisibility(preview ? View.GONE : View.VISIBLE);
        mTvViewAll.setOnClickListener(v -> {
            // Copies the arguments so this fragment's own preview flag stays unchanged, then
            // switches the copy to detail mode.
            Bundle args = new Bundle(getArguments());
            args.putBoolean(ARG_PREVIEW, false);
            ((JournalHomeScreenActivity) getActivity()).showFragment(Fragment.instantiate(getContext(), getClass().getName(), args));
        });
        // Article taps go to the host, which must be a JournalHomeScreenActivity for these casts.
        mArticleListAdapter = new ArticleListAdapter(article -> ((JournalHomeScreenActivity) getActivity()).openArticle(article));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(mArticleListAdapter);
        showArticles();
        // Registered after the first load. notifyForDescendants is false, so only changes notified
        // on the article table URI itself reach the observer.
        getContext().getContentResolver().registerContentObserver(JBSMContract.ArticleTable.CONTENT_URI, false, mArticlesObserver);
        return view;
    }

    @Override
    public void onDestroyView() {
        getContext().getContentResolver().unregisterContentObserver(mArticlesObserver);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private boolean isPreview() {
        return getArguments().getBoolean(ARG_PREVIEW);
    }

    private String getJournalId() {
        // Stored as an int and turned into a string because it is bound as the selection argument.
        return String.valueOf(getArguments().getInt(ARG_JOURNAL_ID));
    }

    private String getDownloadKey() {
        // Separates running downloads by subclass and journal: a subclass named FooFragment on
        // journal 12 gets the key FooFragment12.
        return getClass().getSimpleName() + getJournalId();
    }

    private void showArticles() {
        List<ArticleListAdapter.Article> articles = ArticleListAdapter.loadArticles(getContext(), getSelection(), getSortOrder(), getJournalId());
        // subList keeps the first min(2, size) rows: five articles show two, one article shows
        // one, and none gives an empty list. The result is a view of the loaded list.
        mArticleListAdapter.setData(isPreview() ? articles.subList(0, Math.min(PREVIEW_COUNT, articles.size())) : articles);
        mRlEmptyView.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
        mLlContentView.setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
        // Both counts use the full list, so a preview still shows the total.
        mTvArticlesCount.setText(getString(R.string.text_articles_count, articles.size()));
        mTvTotalArticlesCountWithTitle.setText(getString(getCountWithTitle(), articles.size()));

        // Counts downloaded articles and sums the size column of every loaded article, whether or
        // not it appears in the preview.
        int downloaded = 0;
        long size = 0;
        for (ArticleListAdapter.Article article : articles) {
            downloaded += article.downloaded ? 1 : 0;
            size += article.size;
        }
        // Whether a bulk download is active comes from DownloadUtils by this list's key, not from
        // the article rows.
        boolean running = DownloadUtils.isDownloading(getDownloadKey());
        // Integer percent; Math.max avoids dividing by zero for an empty list. For example, 2 of 3
        // downloaded gives 200 / 3 = 66.
        mPbDownloadArticles.setProgress(downloaded * 100 / Math.max(1, articles.size()));
        mPbDownloadArticles.setVisibility(running ? View.VISIBLE : View.GONE);
        mIvCancelArticlesDownload.setVisibility(running ? View.VISIBLE : View.GONE);
        // Download-all shows only while idle and while at least one article is not yet downloaded.
        mIvDownloadAllArticles.setVisibility(!running && downloaded < articles.size() ? View.VISIBLE : View.GONE);
        mCvDeleteView.setVisibility(!running && downloaded > 0 ? View.VISIBLE : View.GONE);
        mTvArticlesDownloadingDetails.setText(getString(R.string.text_articles_download_state, downloaded, articles.size()));
        mTvArticlesDownloadedSize.setText(getString(R.string.text_articles_downloaded_file_size, Formatter.formatShortFileSize(getContext(), size)));
    }

    public void onAllArticlesDownloadButtonClick() {
        // Refreshes at once so the controls reflect the DownloadUtils state without waiting for an
        // article change.
        DownloadUtils.downloadArticles(getContext(), getDownloadKey(), getSelection(), getJournalId());
        showArticles();
    }

    public void onAllArticlesDeleteButtonClick() {
        DownloadUtils.deleteArticles(getContext(), getSelection(), getJournalId());
    }

    public void onCancelArticlesDownloadButtonClick() {
        DownloadUtils.cancelDownload(getDownloadKey());
        showArticles();
    }
}
