/*
 * Binds an ArticleInPressFragment to the views in a given root view and wires three of those
 * views' clicks to the fragment's download, delete and cancel handlers. The constructor looks up
 * each view by resource id, casts it, and stores it in a field of the fragment. It also keeps its
 * own references to the three clickable views. unbind later nulls every field it set on the
 * fragment and detaches the click listeners. unbind can run only once per instance.
 */
package com.valronor.stmj.jat.newsstand.bm.articleinpress.view;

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

public class ArticleInPressFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared at the start of unbind; a null value is how a second
     * unbind call is detected.
     */
    private ArticleInPressFragment target;

    /**
     * These three fields hold the clickable views only so that unbind can remove their listeners;
     * the fragment gets the same instances cast to ImageView.
     */
    private View downloadAllArticlesView;
    private View deleteAllArticlesView;
    private View cancelArticlesDownloadView;

    /**
     * source must contain every id used below. Each ButterKnife lookup throws if its id is missing
     * or the view has the wrong type, so binding stops at the first failure and leaves earlier
     * fields already assigned.
     */
    public ArticleInPressFragment_ViewBinding(final ArticleInPressFragment target, View source) {
        this.target = target;

        target.mLlContentView = Utils.findRequiredViewAsType(source, R.id.fragment_aip_ll_content, "field 'mLlContentView'", LinearLayout.class);
        target.mCvPreviewScreenHeader = Utils.findRequiredViewAsType(source, R.id.fragment_aip_cv_preview_header, "field 'mCvPreviewScreenHeader'", CardView.class);
        target.mCvDetailScreenHeader = Utils.findRequiredViewAsType(source, R.id.fragment_aip_cv_detail_view_header, "field 'mCvDetailScreenHeader'", CardView.class);
        target.mRlEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_aip_rl_empty_view, "field 'mRlEmptyView'", RelativeLayout.class);
        target.mIvEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_aip_iv_empty_view, "field 'mIvEmptyView'", ImageView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_aip_tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mPbAipView = Utils.findRequiredViewAsType(source, R.id.fragment_aip_progressbar, "field 'mPbAipView'", ProgressBar.class);
        target.mTvArticlesCount = Utils.findRequiredViewAsType(source, R.id.fragment_aip_tv_articles_count, "field 'mTvArticlesCount'", TextView.class);
        target.mTvTotalArticlesCountWithTitle = Utils.findRequiredViewAsType(source, R.id.fragment_aip_tv_total_articles_count_with_title, "field 'mTvTotalArticlesCountWithTitle'", TextView.class);

        // Lookup and cast are separate steps so the one View instance is both stored on the
        // fragment and given the listener. The description names both the field and the method, so
        // a failure message points at both.
        View downloadAllView = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_download, "field 'mIvDownloadAllArticles' and method 'onAllArticlesDownloadButtonClick'");
        target.mIvDownloadAllArticles = Utils.castView(downloadAllView, R.id.layout_download_action_view_iv_download, "field 'mIvDownloadAllArticles'", ImageView.class);
        this.downloadAllArticlesView = downloadAllView;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls the handler once. It calls the final constructor parameter target, not
        // this.target, so nulling the field in unbind does not by itself stop these calls.
        downloadAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllArticlesDownloadButtonClick();
            }
        });

        View deleteAllView = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_delete, "field 'mIvDeleteAllArticles' and method 'onAllArticlesDeleteButtonClick'");
        target.mIvDeleteAllArticles = Utils.castView(deleteAllView, R.id.layout_download_action_view_iv_delete, "field 'mIvDeleteAllArticles'", ImageView.class);
        this.deleteAllArticlesView = deleteAllView;
        deleteAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllArticlesDeleteButtonClick();
            }
        });

        // The cancel view follows the same find, cast, store and listen sequence as the download
        // and delete views above.
        View cancelDownloadView = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_cancel, "field 'mIvCancelArticlesDownload' and method 'onCancelArticlesDownloadButtonClick'");
        target.mIvCancelArticlesDownload = Utils.castView(cancelDownloadView, R.id.layout_download_action_view_iv_cancel, "field 'mIvCancelArticlesDownload'", ImageView.class);
        this.cancelArticlesDownloadView = cancelDownloadView;
        cancelDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelArticlesDownloadButtonClick();
            }
        });

        // The remaining views only get field assignments. They have no listeners, so unbind needs
        // no extra references to clean them up.
        target.mTvArticlesDownloadedSize = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloaded_size, "field 'mTvArticlesDownloadedSize'", TextView.class);
        target.mTvArticlesDownloadingDetails = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloading_detail, "field 'mTvArticlesDownloadingDetails'", TextView.class);
        target.mPbDownloadArticles = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_pb_content, "field 'mPbDownloadArticles'", CircleProgressBar.class);
        target.mCvDownloadView = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_cv_downloading, "field 'mCvDownloadView'", CardView.class);
        target.mCvDeleteView = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_cv_delete, "field 'mCvDeleteView'", CardView.class);
        target.mTvViewAll = Utils.findRequiredViewAsType(source, R.id.fragment_aip_tv_view_all, "field 'mTvViewAll'", TextView.class);
        target.mRvAip = Utils.findRequiredViewAsType(source, R.id.fragment_aip_recycler_view, "field 'mRvAip'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local and checking it makes a second unbind throw
        // IllegalStateException with a clear message. The field is cleared before any other
        // cleanup.
        ArticleInPressFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, any code in the fragment that reads these fields gets null.
        target.mLlContentView = null;
        target.mCvPreviewScreenHeader = null;
        target.mCvDetailScreenHeader = null;
        target.mRlEmptyView = null;
        target.mIvEmptyView = null;
        target.mTvEmptyView = null;
        target.mPbAipView = null;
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
        target.mRvAip = null;

        // Listeners are removed because each one captured the fragment. Without this, a click on a
        // retained view would still reach the fragment's handlers. The references are then nulled,
        // so a later unbind could not run this step again.
        this.downloadAllArticlesView.setOnClickListener(null);
        this.downloadAllArticlesView = null;
        this.deleteAllArticlesView.setOnClickListener(null);
        this.deleteAllArticlesView = null;
        this.cancelArticlesDownloadView.setOnClickListener(null);
        this.cancelArticlesDownloadView = null;
    }
}
