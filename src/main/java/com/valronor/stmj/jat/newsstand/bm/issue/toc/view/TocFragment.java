/*
 * Shows one issue's header, download controls and article list, all rebuilt from the database by
 * showIssue. The issue pii and the bookmark and notes filter flags live in a TocTransferModel
 * taken from the arguments. Button handlers change those flags and call showIssue, and download
 * actions go to DownloadUtils. A ContentObserver on the issue and article tables calls showIssue
 * again on each change. It is registered in onCreateView and removed in onDestroyView, so it lasts
 * as long as the view.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.view;

import android.content.ContentValues;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.bean.OAInfo;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.model.IssueInfo;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.adapter.ArticleListAdapter;
import com.valronor.stmj.jat.newsstand.bm.issue.toc.model.TocTransferModel;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.OaUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import java.util.List;

/**
 * An issue's table of contents: the issue header with its download controls, and its articles,
 * all of them or only the bookmarked or the noted ones.
 */
public class TocFragment extends GenericBaseFragment {

    private static final String ARG_TOC_TRANSFER_MODEL = "toc_transfer_model";

    /**
     * showIssue and the click handlers write to these view fields, so the fields must be set
     * before showIssue first runs in onCreateView.
     */
    View mIssueHeaderViewProgress;
    ProgressBar mProgressBarIssueHeader;
    TextView tvNoIssueInformationView;
    ImageView ivNoIssueInformationArticles;
    TextView mTvIssueType;
    ImageView ivNoArticlesAvailable;
    ProgressBar mProgressBarArticles;
    ImageView ivIssueBookmarkButton;
    ImageView ivIssueNotesButton;
    View rlProgressBar;
    View mIssueHeaderView;
    View mIssueDetailsEmpty;
    TextView mTvIssueOaLabel;
    TextView mTvIssueOaSince;
    TextView mTvIssueFundedBy;
    TextView mTvIssueDate;
    TextView mTvIssueDesc;
    TextView mTvIssueDetail;
    CardView mBookmarkCard;
    TextView mTvBookmark;
    CardView mNotesCard;
    TextView mTvNotes;
    ImageView mIvIssueCover;
    ImageView mIvNewIssueBadge;
    ImageView mIvFreeBadge;
    CardView cvIssueCard;
    TextView tvArticleCount;
    RecyclerView rvTocArticles;
    View rlNoArticlesAvailable;
    TextView tvNoArticlesAvailable;
    View rlArticleInfoBar;
    View mArticleCollapseAllLayout;
    View mArticleExpandAllLayout;
    CircleProgressBar pbIssueDownloading;
    ImageView ivCancelIssueDownload;
    ImageView ivDownloadIssue;
    ImageView ivDeleteIssue;
    TextView tvArticlesDownloadDetails;
    TextView tvArticlesDownloadedFileSize;
    View cvDeleteIssue;
    View rlIssueImageContainer;
    View cvIssueDetailContainer;

    private TocTransferModel mTocTransferModel;
    private ArticleListAdapter mArticleListAdapter;
    private List<ArticleListAdapter.Article> mArticles;
    private Unbinder mUnbinder;

    /**
     * The Handler on the main looper makes onChange, and with it showIssue and its view updates,
     * run on the UI thread.
     */
    private final ContentObserver mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            showIssue();
        }
    };

    public static TocFragment newInstance(TocTransferModel tocTransferModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_TOC_TRANSFER_MODEL, tocTransferModel);
        TocFragment fragment = new TocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toc, container, false);
        // Binds before anything touches the view fields; the Unbinder is kept so onDestroyView can
        // release them.
        mUnbinder = ButterKnife.bind(this, view);
        mTocTransferModel = getArguments().getParcelable(ARG_TOC_TRANSFER_MODEL);
        mArticleListAdapter = new ArticleListAdapter(article -> ((JournalHomeScreenActivity) getActivity()).openArticle(article));
        rvTocArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTocArticles.setAdapter(mArticleListAdapter);
        // Runs before the issue is marked read below, so this first render still sees the old read
        // flag and can show the new-issue badge.
        showIssue();
        ContentValues issueRead = new ContentValues();
        issueRead.put("is_issue_read", 1);
        getContext().getContentResolver().update(JBSMContract.IssueTable.CONTENT_URI, issueRead, "issue_pii=?",
                new String[]{mTocTransferModel.getIssuePii()});
        // notifyForDescendants is false, so only changes notified on these two exact URIs reach
        // the observer.
        getContext().getContentResolver().registerContentObserver(JBSMContract.IssueTable.CONTENT_URI, false, mObserver);
        getContext().getContentResolver().registerContentObserver(JBSMContract.ArticleTable.CONTENT_URI, false, mObserver);
        return view;
    }

    @Override
    public void onDestroyView() {
        // One unregister call removes the observer from both URIs it was registered on.
        getContext().getContentResolver().unregisterContentObserver(mObserver);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void showIssue() {
        // Re-reads the issue with its counts on every call, including each observer callback.
        IssueInfo issueInfo = IssueInfo.getIssue(getContext(), mTocTransferModel.getIssuePii());
        OAInfo issueOaInfo = issueInfo.getIssueOaInfo();
        UIUtils.setIssueCoverImage(getContext().getApplicationContext(), mIvIssueCover, issueInfo.getJournalIssn(), issueInfo.getCoverImage());
        mTvIssueDate.setText(issueInfo.getDisplayDate());
        mTvIssueDetail.setText(issueInfo.getIssueLabelDisplay());
        mTvIssueType.setText(issueInfo.getType());
        UIUtils.setTextOrHide(mTvIssueDesc, issueInfo.getTitle());
        UIUtils.setTextOrHide(mTvIssueOaLabel, issueOaInfo.getOaStatusDisplay());
        UIUtils.setTextOrHide(mTvIssueFundedBy, issueOaInfo.getOaDisplaySponsorName());
        // The since date is passed only when OaUtils allows it for this journal and issue pair;
        // otherwise setTextOrHide gets null.
        UIUtils.setTextOrHide(mTvIssueOaSince, OaUtils.isDisplayOaSinceDate(issueInfo.getJournalOaInfo().getOaIdentifier(),
                issueOaInfo.getOaIdentifier()) ? issueOaInfo.getOaSinceDate() : null);
        // The new-issue badge requires the issue to be new and not yet read.
        mIvNewIssueBadge.setVisibility(issueInfo.isNewIssue() && !issueInfo.isIssueRead() ? View.VISIBLE : View.GONE);
        // The free badge is left out for open-access issues, even when the issue is flagged free.
        mIvFreeBadge.setVisibility(issueInfo.isFree() && !OaUtils.isOpenAccessIssue(issueInfo.getJournalOaInfo().getOaIdentifier(),
                issueOaInfo.getOaIdentifier()) ? View.VISIBLE : View.GONE);
        mTvBookmark.setText(String.valueOf(issueInfo.getBookmarkCount()));
        mTvNotes.setText(String.valueOf(issueInfo.getTotalNotes()));
        // A light grey card marks a filter that is on; white means off.
        mBookmarkCard.setCardBackgroundColor(mTocTransferModel.isBookmarkFiltered() ? Color.LTGRAY : Color.WHITE);
        mNotesCard.setCardBackgroundColor(mTocTransferModel.isNotesFiltered() ? Color.LTGRAY : Color.WHITE);
        showDownloadState(issueInfo);
        showArticles();
    }

    private void showDownloadState(IssueInfo issueInfo) {
        int status = issueInfo.getDownloadStatus();
        // Queued and downloading both count as running: progress and cancel are shown, and
        // download and delete are hidden.
        boolean running = status == DownloadUtils.STATUS_QUEUED || status == DownloadUtils.STATUS_DOWNLOADING;
        int total = issueInfo.getTotalArticleCount();
        int downloaded = issueInfo.getTotalDownloadArticle();
        // Whole-number percent from integer division. Math.max keeps the divisor at least 1, so an
        // issue with no articles shows 0. For example, 3 of 8 articles gives 300 / 8 = 37.
        pbIssueDownloading.setProgress(downloaded * 100 / Math.max(1, total));
        pbIssueDownloading.setVisibility(running ? View.VISIBLE : View.GONE);
        ivCancelIssueDownload.setVisibility(running ? View.VISIBLE : View.GONE);
        // The download button stays visible for any status other than running or downloaded, even
        // when some articles are already on the device.
        ivDownloadIssue.setVisibility(running || status == DownloadUtils.STATUS_DOWNLOADED ? View.GONE : View.VISIBLE);
        // Delete requires at least one downloaded article and no download in progress.
        ivDeleteIssue.setVisibility(!running && downloaded > 0 ? View.VISIBLE : View.GONE);
        tvArticlesDownloadDetails.setText(getString(R.string.text_articles_download_state, downloaded, total));
        tvArticlesDownloadedFileSize.setText(getString(R.string.text_articles_downloaded_file_size, issueInfo.getTotalSize()));
    }

    private void showArticles() {
        // Clauses are appended to a selection with one placeholder, which takes the issue pii as
        // its only argument.
        String selection = "issue_pii=?";
        if (mTocTransferModel.isBookmarkFiltered()) {
            selection += " AND is_bookmarked='1'";
        }
        if (mTocTransferModel.isNotesFiltered()) {
            // Keeps only articles that have at least one highlight row.
            selection += " AND article_info_id IN (SELECT selected_article_info_id FROM highlight_object)";
        }
        // Ordered by _id; the count and the empty view below use this filtered list.
        mArticles = ArticleListAdapter.loadArticles(getContext(), selection, "_id", mTocTransferModel.getIssuePii());
        mArticleListAdapter.setData(mArticles);
        tvArticleCount.setText(getString(R.string.text_articles_count, mArticles.size()));
        rlNoArticlesAvailable.setVisibility(mArticles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows only the bookmarked articles, or all again. */
    public void onBookmarkButtonClickListener(View view) {
        // Turns the bookmark filter on or off and always clears the notes filter, so these two
        // handlers never leave both filters on.
        mTocTransferModel.setBookmarkFiltered(!mTocTransferModel.isBookmarkFiltered());
        mTocTransferModel.setNotesFiltered(false);
        showIssue();
    }

    /** Shows only the articles with notes, or all again. */
    public void onNotesButtonClickListener(View view) {
        // Same toggle for notes, which clears the bookmark filter.
        mTocTransferModel.setNotesFiltered(!mTocTransferModel.isNotesFiltered());
        mTocTransferModel.setBookmarkFiltered(false);
        showIssue();
    }

    public void onExpandAllClick(View view) {
        setExpanded(true);
    }

    public void onCollapseAllClick(View view) {
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        mArticleListAdapter.setExpanded(expanded);
        // The expand and collapse controls swap, so only the one that would change the current
        // state stays visible.
        mArticleExpandAllLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        mArticleCollapseAllLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void onDownloadIssueClick(View view) {
        // Starts the download through DownloadUtils without redrawing; the header refreshes only
        // when the observer fires.
        DownloadUtils.downloadIssue(getContext(), mTocTransferModel.getIssuePii());
    }

    public void onIssueCancelDownloadClickListener(View view) {
        DownloadUtils.cancelIssueDownload(getContext(), mTocTransferModel.getIssuePii());
    }

    public void onIssueDeleteClickListener(View view) {
        DownloadUtils.deleteIssue(getContext(), mTocTransferModel.getIssuePii());
    }

    /** The cover opens the issue at its first listed article. */
    public void onIssueCoverImageClick(View view) {
        // mArticles holds the current filter's results. With a filter on, the first matching
        // article opens, and an empty list opens nothing.
        if (!mArticles.isEmpty()) {
            ((JournalHomeScreenActivity) getActivity()).openArticle(mArticles.get(0));
        }
    }
}
