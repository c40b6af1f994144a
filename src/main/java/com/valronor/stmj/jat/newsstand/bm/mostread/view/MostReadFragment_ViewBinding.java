/*
 * Finds the most-read screen's views inside a given root view, stores them in the fragment's
 * fields, and wires three icons to the fragment's download-all, delete-all and cancel-download
 * handlers. The constructor does all the binding at once, so it must run after the layout exists.
 * unbind reverses it by clearing those fields and removing the click listeners. The binding keeps
 * the fragment and the three clickable views for unbind, and a second unbind call throws because
 * the kept fragment is already cleared.
 */
package com.valronor.stmj.jat.newsstand.bm.mostread.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;

public class MostReadFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment so unbind can clear its fields; it becomes null after unbind, which is
     * how a repeated unbind is detected.
     */
    private MostReadFragment target;

    /**
     * The three clickable views are kept here as well because unbind nulls the fragment's
     * ImageView fields before it removes the listeners.
     */
    private View downloadAllArticlesView;
    private View deleteAllArticlesView;
    private View cancelArticlesDownloadView;

    /**
     * source must contain both the fragment_most_read views and the layout_download_action_view
     * views; any missing id or wrong view type throws, and the message includes the quoted
     * description string.
     */
    public MostReadFragment_ViewBinding(final MostReadFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one call, so a view of another
        // class fails here rather than at first use.
        target.mLlContentView = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_ll_content, "field 'mLlContentView'",
                LinearLayout.class);

        target.mCvPreviewScreenHeader = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_cv_preview_header,
                "field 'mCvPreviewScreenHeader'", CardView.class);

        target.mCvDetailScreenHeader = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_cv_detail_view_header,
                "field 'mCvDetailScreenHeader'", CardView.class);

        target.mRlEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_rl_empty_view,
                "field 'mRlEmptyView'", RelativeLayout.class);

        target.mIvEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_iv_empty_view,
                "field 'mIvEmptyView'", ImageView.class);

        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_tv_empty_view,
                "field 'mTvEmptyView'", TextView.class);

        target.mPbMostReadView = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_progressbar,
                "field 'mPbMostReadView'", ProgressBar.class);

        target.mTvArticlesCount = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_tv_articles_count,
                "field 'mTvArticlesCount'", TextView.class);

        target.mTvTotalArticlesCountWithTitle = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_tv_total_articles_count_with_title,
                "field 'mTvTotalArticlesCountWithTitle'", TextView.class);

        // Views that get a click listener are looked up in two steps: the plain View is kept as
        // the listener owner and also cast into the field. The description names both the field
        // and the method, so a missing id reports both.
        View downloadAllArticlesViewTemp = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_download,
                "field 'mIvDownloadAllArticles' and method 'onAllArticlesDownloadButtonClick'");
        target.mIvDownloadAllArticles = Utils.castView(downloadAllArticlesViewTemp,
                R.id.layout_download_action_view_iv_download, "field 'mIvDownloadAllArticles'", ImageView.class);

        downloadAllArticlesView = downloadAllArticlesViewTemp;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap starts only one download-all.
        downloadAllArticlesViewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllArticlesDownloadButtonClick();
            }
        });

        // Same two-step lookup and debounced listener as the download icon, routed to the
        // delete-all handler.
        View deleteAllArticlesViewTemp = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_delete,
                "field 'mIvDeleteAllArticles' and method 'onAllArticlesDeleteButtonClick'");
        target.mIvDeleteAllArticles = Utils.castView(deleteAllArticlesViewTemp,
                R.id.layout_download_action_view_iv_delete, "field 'mIvDeleteAllArticles'", ImageView.class);

        deleteAllArticlesView = deleteAllArticlesViewTemp;
        deleteAllArticlesViewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllArticlesDeleteButtonClick();
            }
        });

        // Same pattern again for the cancel icon, routed to the cancel-download handler.
        View cancelArticlesDownloadViewTemp = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_cancel,
                "field 'mIvCancelArticlesDownload' and method 'onCancelArticlesDownloadButtonClick'");
        target.mIvCancelArticlesDownload = Utils.castView(cancelArticlesDownloadViewTemp,
                R.id.layout_download_action_view_iv_cancel, "field 'mIvCancelArticlesDownload'", ImageView.class);

        cancelArticlesDownloadView = cancelArticlesDownloadViewTemp;
        cancelArticlesDownloadViewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelArticlesDownloadButtonClick();
            }
        });

        // The remaining download-panel views have no listeners, so they use the single-call
        // lookup.
        target.mTvArticlesDownloadedSize = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloaded_size,
                "field 'mTvArticlesDownloadedSize'", TextView.class);

        target.mTvArticlesDownloadingDetails = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloading_detail,
                "field 'mTvArticlesDownloadingDetails'", TextView.class);

        // The cast checks for the custom CircleProgressBar class, so a plain progress bar under
        // this id fails the binding.
        target.mPbDownloadArticles = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_pb_content,
                "field 'mPbDownloadArticles'", CircleProgressBar.class);

        target.mCvDownloadView = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_cv_downloading,
                "field 'mCvDownloadView'", CardView.class);

        target.mCvDeleteView = Utils.findRequiredViewAsType(source,  R.id.layout_download_action_view_cv_delete,
                "field 'mCvDeleteView'", CardView.class);

        target.mTvViewAll = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_tv_view_all,
                "field 'mTvViewAll'", TextView.class);

        target.mRvMostRead = Utils.findRequiredViewAsType(source, R.id.fragment_most_read_recycler_view,
                "field 'mRvMostRead'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reads the fragment into a local so the field can be cleared before the fragment's own
        // fields are reset.
        MostReadFragment target = this.target;
        // A second call finds the field null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the views be collected when the fragment outlives its
        // view hierarchy.
        target.mLlContentView = null;
        target.mCvPreviewScreenHeader = null;
        target.mCvDetailScreenHeader = null;
        target.mRlEmptyView = null;
        target.mIvEmptyView = null;
        target.mTvEmptyView = null;
        target.mPbMostReadView = null;
        target.mTvArticlesCount = null;
        target.mTvTotalArticlesCountWithTitle = null;
        target.mIvDownloadAllArticles = null;
        target.mIvDeleteAllArticles = null;
        target.mIvCancelArticlesDownload = null;
        target.mTvArticlesDownloadedSize = null;
        target.mTvArticlesDownloadingDetails = null;
        target.mPbDownloadArticles = null;
        target.mCvDownloadView = null;
        target.mCvDeleteView = null;
        target.mTvViewAll = null;
        target.mRvMostRead = null;

        // Each anonymous listener captures the fragment, so it is removed from its view; otherwise
        // the view would keep the fragment reachable.
        downloadAllArticlesView.setOnClickListener(null);
        downloadAllArticlesView = null;
        deleteAllArticlesView.setOnClickListener(null);
        deleteAllArticlesView = null;
        cancelArticlesDownloadView.setOnClickListener(null);
        cancelArticlesDownloadView = null;
    }
}
