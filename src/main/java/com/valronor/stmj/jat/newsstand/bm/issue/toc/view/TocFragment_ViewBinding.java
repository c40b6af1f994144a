/*
 * Connects a TocFragment to the views in its inflated layout and routes their clicks to the
 * fragment's handler methods, then undoes both on unbind. The constructor looks up each view by
 * resource id, type-checks it where the fragment field is typed, and stores it in that field. For
 * clickable views it also installs a DebouncingOnClickListener that passes the tapped view to a
 * fragment method. Each clickable view is kept in a private field here so unbind can remove its
 * listener after the fragment's fields are cleared. The constructor needs the inflated layout, and
 * unbind may run only once per instance.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;

public class TocFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TocFragment target;

  /**
   * Each View field in this class keeps a clickable view only so unbind can detach its listener.
   * The fragment's own fields are already nulled by then and cannot serve that purpose.
   */
  private View ivIssueBookmarkView;

  private View ivIssueNotesView;

  private View mBookmarkCardView;

  private View mTvBookmarkView;

  private View mNotesCardView;

  private View mTvNotesView;

  private View mArticleCollapseAllView;

  private View mArticleExpandAllView;

  private View ivCancelIssueDownloadView;

  private View ivDownloadIssueView;

  private View ivDeleteIssueView;

  private View cvDeleteIssueView;

  private View rlIssueImageContainerView;

  /**
   * llBookmarkView and llNotesView have no matching fragment field; they exist only to hold their
   * listeners for unbind.
   */
  private View llBookmarkView;

  private View llNotesView;

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below captures it, so every listener keeps the fragment reachable until unbind removes it.
   */
  public TocFragment_ViewBinding(final TocFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // missing under source. A layout edit that drops any of these ids therefore fails at bind
    // time, not later as a null field.
    target.mIssueHeaderViewProgress = Utils.findRequiredView(source, R.id.rlTocIssueHeaderProgress, "field 'mIssueHeaderViewProgress'");
    // findRequiredViewAsType also checks the view's class and throws on a mismatch. For example, a
    // TextView under progressBarIssueHeader would fail here.
    target.mProgressBarIssueHeader = Utils.findRequiredViewAsType(source, R.id.progressBarIssueHeader, "field 'mProgressBarIssueHeader'", ProgressBar.class);
    target.tvNoIssueInformationView = Utils.findRequiredViewAsType(source, R.id.tvNoIssueInformationView, "field 'tvNoIssueInformationView'", TextView.class);
    target.ivNoIssueInformationArticles = Utils.findRequiredViewAsType(source, R.id.ivNoIssueInformationView, "field 'ivNoIssueInformationArticles'", ImageView.class);
    target.mTvIssueType = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_type, "field 'mTvIssueType'", TextView.class);
    target.ivNoArticlesAvailable = Utils.findRequiredViewAsType(source, R.id.ivNoArticlesAvailable, "field 'ivNoArticlesAvailable'", ImageView.class);
    target.mProgressBarArticles = Utils.findRequiredViewAsType(source, R.id.progressBarArticleToc, "field 'mProgressBarArticles'", ProgressBar.class);
    // Reused for each clickable view, since each one must go both into a fragment field and into a
    // private field for unbind.
    View view;
    // The description names both the field and the handler, so an error message points at the
    // binding that lost its view.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_iv_bookmark, "field 'ivIssueBookmarkButton' and method 'onBookmarkButtonClickListener'");
    // castView runs the type check on the view already found. findRequiredViewAsType does the
    // lookup and the check in one call.
    target.ivIssueBookmarkButton = Utils.castView(view, R.id.layout_issue_detail_view_iv_bookmark, "field 'ivIssueBookmarkButton'", ImageView.class);
    ivIssueBookmarkView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // p0 is the tapped view. Four different views call onBookmarkButtonClickListener, and this
        // argument is the only way the handler can tell them apart.
        target.onBookmarkButtonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_iv_notes, "field 'ivIssueNotesButton' and method 'onNotesButtonClickListener'");
    target.ivIssueNotesButton = Utils.castView(view, R.id.layout_issue_detail_view_iv_notes, "field 'ivIssueNotesButton'", ImageView.class);
    ivIssueNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onNotesButtonClickListener(p0);
      }
    });
    // These fields are assigned as plain View with no type check, so a view of any kind under
    // these ids binds.
    target.rlProgressBar = Utils.findRequiredView(source, R.id.rlProgressBar, "field 'rlProgressBar'");
    target.mIssueHeaderView = Utils.findRequiredView(source, R.id.flIssueDetailCard, "field 'mIssueHeaderView'");
    target.mIssueDetailsEmpty = Utils.findRequiredView(source, R.id.rlIssueDetailsNotAvailable, "field 'mIssueDetailsEmpty'");
    target.mTvIssueOaLabel = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_oa_label, "field 'mTvIssueOaLabel'", TextView.class);
    target.mTvIssueOaSince = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_oa_since, "field 'mTvIssueOaSince'", TextView.class);
    target.mTvIssueFundedBy = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_funded_by, "field 'mTvIssueFundedBy'", TextView.class);
    target.mTvIssueDate = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_date, "field 'mTvIssueDate'", TextView.class);
    target.mTvIssueDesc = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_desc, "field 'mTvIssueDesc'", TextView.class);
    target.mTvIssueDetail = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_detail, "field 'mTvIssueDetail'", TextView.class);
    // The image, card, text and row bound near the end all go to the bookmark handler, so a tap
    // anywhere in that area acts the same.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_bookmark, "field 'mBookmarkCard' and method 'onBookmarkButtonClickListener'");
    target.mBookmarkCard = Utils.castView(view, R.id.layout_issue_detail_view_cv_bookmark, "field 'mBookmarkCard'", CardView.class);
    mBookmarkCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onBookmarkButtonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_tv_bookmark, "field 'mTvBookmark' and method 'onBookmarkButtonClickListener'");
    target.mTvBookmark = Utils.castView(view, R.id.layout_issue_detail_view_tv_bookmark, "field 'mTvBookmark'", TextView.class);
    mTvBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onBookmarkButtonClickListener(p0);
      }
    });
    // The notes views mirror the bookmark group: image, card, text and row all call
    // onNotesButtonClickListener.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_notes, "field 'mNotesCard' and method 'onNotesButtonClickListener'");
    target.mNotesCard = Utils.castView(view, R.id.layout_issue_detail_view_cv_notes, "field 'mNotesCard'", CardView.class);
    mNotesCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onNotesButtonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_tv_notes, "field 'mTvNotes' and method 'onNotesButtonClickListener'");
    target.mTvNotes = Utils.castView(view, R.id.layout_issue_detail_view_tv_notes, "field 'mTvNotes'", TextView.class);
    mTvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onNotesButtonClickListener(p0);
      }
    });
    target.mIvIssueCover = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_image, "field 'mIvIssueCover'", ImageView.class);
    target.mIvNewIssueBadge = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_new_issue, "field 'mIvNewIssueBadge'", ImageView.class);
    target.mIvFreeBadge = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_free, "field 'mIvFreeBadge'", ImageView.class);
    target.cvIssueCard = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_cv_content, "field 'cvIssueCard'", CardView.class);
    target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.tvArticleCount, "field 'tvArticleCount'", TextView.class);
    target.rvTocArticles = Utils.findRequiredViewAsType(source, R.id.rvTocArticles, "field 'rvTocArticles'", RecyclerView.class);
    target.rlNoArticlesAvailable = Utils.findRequiredView(source, R.id.rlNoArticlesAvailable, "field 'rlNoArticlesAvailable'");
    target.tvNoArticlesAvailable = Utils.findRequiredViewAsType(source, R.id.tvNoArticlesAvailable, "field 'tvNoArticlesAvailable'", TextView.class);
    target.rlArticleInfoBar = Utils.findRequiredView(source, R.id.rlArticleInfoBar, "field 'rlArticleInfoBar'");
    // Collapse-all and expand-all have separate handlers. Their layout fields are plain Views, so
    // no cast is done.
    view = Utils.findRequiredView(source, R.id.llArticleCollapseAll, "field 'mArticleCollapseAllLayout' and method 'onCollapseAllClick'");
    target.mArticleCollapseAllLayout = view;
    mArticleCollapseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onCollapseAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llArticleExpandAll, "field 'mArticleExpandAllLayout' and method 'onExpandAllClick'");
    target.mArticleExpandAllLayout = view;
    mArticleExpandAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onExpandAllClick(p0);
      }
    });
    // pbIssueDownloading must be a CircleProgressBar, or binding throws.
    target.pbIssueDownloading = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_pb_content, "field 'pbIssueDownloading'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_cancel, "field 'ivCancelIssueDownload' and method 'onIssueCancelDownloadClickListener'");
    target.ivCancelIssueDownload = Utils.castView(view, R.id.layout_download_action_view_iv_cancel, "field 'ivCancelIssueDownload'", ImageView.class);
    ivCancelIssueDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onIssueCancelDownloadClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_download, "field 'ivDownloadIssue' and method 'onDownloadIssueClick'");
    target.ivDownloadIssue = Utils.castView(view, R.id.layout_download_action_view_iv_download, "field 'ivDownloadIssue'", ImageView.class);
    ivDownloadIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onDownloadIssueClick(p0);
      }
    });
    // The delete icon here and the delete card bound below both call onIssueDeleteClickListener.
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_delete, "field 'ivDeleteIssue' and method 'onIssueDeleteClickListener'");
    target.ivDeleteIssue = Utils.castView(view, R.id.layout_download_action_view_iv_delete, "field 'ivDeleteIssue'", ImageView.class);
    ivDeleteIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onIssueDeleteClickListener(p0);
      }
    });
    target.tvArticlesDownloadDetails = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloading_detail, "field 'tvArticlesDownloadDetails'", TextView.class);
    target.tvArticlesDownloadedFileSize = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloaded_size, "field 'tvArticlesDownloadedFileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_cv_delete, "field 'cvDeleteIssue' and method 'onIssueDeleteClickListener'");
    target.cvDeleteIssue = view;
    cvDeleteIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onIssueDeleteClickListener(p0);
      }
    });
    // Cover taps reach onIssueCoverImageClick through this container. mIvIssueCover, bound
    // earlier, gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_rl_image_container, "field 'rlIssueImageContainer' and method 'onIssueCoverImageClick'");
    target.rlIssueImageContainer = view;
    rlIssueImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onIssueCoverImageClick(p0);
      }
    });
    target.cvIssueDetailContainer = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_issue_details, "field 'cvIssueDetailContainer'");
    // The description names only a method because this row has no fragment field; the view is held
    // only in llBookmarkView.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_ll_bookmark, "method 'onBookmarkButtonClickListener'");
    llBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onBookmarkButtonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_ll_notes, "method 'onNotesButtonClickListener'");
    llNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onNotesButtonClickListener(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener the constructor installed. This
   * drops the references that kept the fragment and its views reachable from each other.
   */
  @Override
  public void unbind() {
    TocFragment target = this.target;
    // A second call finds target null and throws, so each binding instance must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeat call is refused even if a step below throws.
    this.target = null;

    // Uses the local copy of target, since the field was just nulled.
    target.mIssueHeaderViewProgress = null;
    target.mProgressBarIssueHeader = null;
    target.tvNoIssueInformationView = null;
    target.ivNoIssueInformationArticles = null;
    target.mTvIssueType = null;
    target.ivNoArticlesAvailable = null;
    target.mProgressBarArticles = null;
    target.ivIssueBookmarkButton = null;
    target.ivIssueNotesButton = null;
    target.rlProgressBar = null;
    target.mIssueHeaderView = null;
    target.mIssueDetailsEmpty = null;
    target.mTvIssueOaLabel = null;
    target.mTvIssueOaSince = null;
    target.mTvIssueFundedBy = null;
    target.mTvIssueDate = null;
    target.mTvIssueDesc = null;
    target.mTvIssueDetail = null;
    target.mBookmarkCard = null;
    target.mTvBookmark = null;
    target.mNotesCard = null;
    target.mTvNotes = null;
    target.mIvIssueCover = null;
    target.mIvNewIssueBadge = null;
    target.mIvFreeBadge = null;
    target.cvIssueCard = null;
    target.tvArticleCount = null;
    target.rvTocArticles = null;
    target.rlNoArticlesAvailable = null;
    target.tvNoArticlesAvailable = null;
    target.rlArticleInfoBar = null;
    target.mArticleCollapseAllLayout = null;
    target.mArticleExpandAllLayout = null;
    target.pbIssueDownloading = null;
    target.ivCancelIssueDownload = null;
    target.ivDownloadIssue = null;
    target.ivDeleteIssue = null;
    target.tvArticlesDownloadDetails = null;
    target.tvArticlesDownloadedFileSize = null;
    target.cvDeleteIssue = null;
    target.rlIssueImageContainer = null;
    target.cvIssueDetailContainer = null;

    // Each listener captures the fragment. Removing the listeners stops a view that outlives the
    // fragment from calling its handlers or holding it in memory.
    ivIssueBookmarkView.setOnClickListener(null);
    ivIssueBookmarkView = null;
    ivIssueNotesView.setOnClickListener(null);
    ivIssueNotesView = null;
    mBookmarkCardView.setOnClickListener(null);
    mBookmarkCardView = null;
    mTvBookmarkView.setOnClickListener(null);
    mTvBookmarkView = null;
    mNotesCardView.setOnClickListener(null);
    mNotesCardView = null;
    mTvNotesView.setOnClickListener(null);
    mTvNotesView = null;
    mArticleCollapseAllView.setOnClickListener(null);
    mArticleCollapseAllView = null;
    mArticleExpandAllView.setOnClickListener(null);
    mArticleExpandAllView = null;
    ivCancelIssueDownloadView.setOnClickListener(null);
    ivCancelIssueDownloadView = null;
    ivDownloadIssueView.setOnClickListener(null);
    ivDownloadIssueView = null;
    ivDeleteIssueView.setOnClickListener(null);
    ivDeleteIssueView = null;
    cvDeleteIssueView.setOnClickListener(null);
    cvDeleteIssueView = null;
    rlIssueImageContainerView.setOnClickListener(null);
    rlIssueImageContainerView = null;
    llBookmarkView.setOnClickListener(null);
    llBookmarkView = null;
    llNotesView.setOnClickListener(null);
    llNotesView = null;
  }
}
