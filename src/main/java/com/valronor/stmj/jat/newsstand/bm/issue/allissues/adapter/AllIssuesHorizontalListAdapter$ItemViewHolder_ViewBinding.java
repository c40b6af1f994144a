/*
 * Connects an ItemViewHolder to the views of one inflated issue card. The constructor looks up
 * each required view under source by id, stores it in the holder's fields, and attaches click
 * listeners that forward taps to the holder's handler methods. Several views share a handler: five
 * views call onIssueItemClick, and three each call onBookmarkItemClick and onNotesItemClick. Every
 * view that gets a listener is also kept in a private field, so unbind can detach it later. unbind
 * clears the holder's fields and those listeners, and it may run only once.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.allissues.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;

@SuppressWarnings("all")
public class AllIssuesHorizontalListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AllIssuesHorizontalListAdapter.ItemViewHolder target;

  /**
   * Each of these fields holds a view that received a click listener in the constructor. They
   * exist so unbind can remove the listener and drop the reference, including for views that have
   * no field in the holder.
   */
  private View view2131296426;

  private View view2131296829;

  private View view2131296817;

  private View view2131296830;

  private View view2131296836;

  private View view2131296813;

  private View view2131296816;

  private View view2131296821;

  private View view2131296805;

  private View view2131296807;

  private View view2131296806;

  private View view2131296826;

  private View view2131296815;

  private View view2131296824;

  /**
   * Each lookup throws if its id is missing under source, and the description string names the
   * field and method in that error. So a layout change that drops one of these ids fails here,
   * when the card is created, not later on a tap.
   */
  public AllIssuesHorizontalListAdapter$ItemViewHolder_ViewBinding(final AllIssuesHorizontalListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The card is both stored in a holder field and made clickable. castView checks that the found
    // view really is a CardView before assigning it.
    view = Utils.findRequiredView(source, R.id.cvItemIssueCard, "field 'cvItemIssueCard' and method 'onIssueItemClick'");
    target.cvItemIssueCard = Utils.castView(view, R.id.cvItemIssueCard, "field 'cvItemIssueCard'", CardView.class);
    view2131296426 = view;
    // The debouncing listener suppresses a tap that arrives right after another, so a quick double
    // tap reaches onIssueItemClick once. The anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueItemClick(p0);
      }
    });
    // These views are bound only as fields and get no listener, so they need no private view field
    // and unbind only nulls them in the holder.
    target.ivIssueImage = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_image, "field 'ivIssueImage'", ImageView.class);
    target.ivIssueFree = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_free, "field 'ivIssueFree'", ImageView.class);
    target.ivIssueNew = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_iv_new_issue, "field 'ivIssueNew'", ImageView.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_date, "field 'tvIssueDate'", TextView.class);
    target.tvIssueDetail = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_detail, "field 'tvIssueDetail'", TextView.class);
    target.tvIssueType = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_type, "field 'tvIssueType'", TextView.class);
    target.tvIssueDesc = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_issue_desc, "field 'tvIssueDesc'", TextView.class);
    target.tvIssueOaSince = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_oa_since, "field 'tvIssueOaSince'", TextView.class);
    target.tvIssueFundedBy = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_funded_by, "field 'tvIssueFundedBy'", TextView.class);
    target.tvIssueOaLabel = Utils.findRequiredViewAsType(source, R.id.layout_issue_detail_view_tv_oa_label, "field 'tvIssueOaLabel'", TextView.class);
    // The description's scroll view is clickable too, so a tap on the text area opens the issue
    // just as a tap on the card does.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_sv_issue_desc, "field 'svIssueDesc' and method 'onIssueItemClick'");
    target.svIssueDesc = Utils.castView(view, R.id.layout_issue_detail_view_sv_issue_desc, "field 'svIssueDesc'", ScrollView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueItemClick(p0);
      }
    });
    // The bookmark icon, its count text and its wrapper all call onBookmarkItemClick, so the whole
    // bookmark area acts as one control.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_iv_bookmark, "field 'ivIssueBookmark' and method 'onBookmarkItemClick'");
    target.ivIssueBookmark = Utils.castView(view, R.id.layout_issue_detail_view_iv_bookmark, "field 'ivIssueBookmark'", ImageView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_tv_bookmark, "field 'tvIssueBookmark' and method 'onBookmarkItemClick'");
    target.tvIssueBookmark = Utils.castView(view, R.id.layout_issue_detail_view_tv_bookmark, "field 'tvIssueBookmark'", TextView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkItemClick(p0);
      }
    });
    // The notes text, wrapper and icon below all route to onNotesItemClick, matching the bookmark
    // group above.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_tv_notes, "field 'tvIssueNotes' and method 'onNotesItemClick'");
    target.tvIssueNotes = Utils.castView(view, R.id.layout_issue_detail_view_tv_notes, "field 'tvIssueNotes'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_bookmark, "field 'cvBookmarkWrapper' and method 'onBookmarkItemClick'");
    // The wrapper is assigned without castView because the holder declares this field as a plain
    // View.
    target.cvBookmarkWrapper = view;
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_notes, "field 'cvNotesWrapper' and method 'onNotesItemClick'");
    target.cvNotesWrapper = view;
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_iv_notes, "field 'ivIssueNotes' and method 'onNotesItemClick'");
    target.ivIssueNotes = Utils.castView(view, R.id.layout_issue_detail_view_iv_notes, "field 'ivIssueNotes'", ImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesItemClick(p0);
      }
    });
    // The progress bar is bound without a listener; only the cancel, download and delete icons
    // that follow react to taps.
    target.pbIssueDownloading = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_pb_content, "field 'pbIssueDownloading'", CircleProgressBar.class);
    // Cancel, download and delete each have their own handler, unlike the issue, bookmark and
    // notes groups that share one.
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_cancel, "field 'ivCancelIssueDownload' and method 'onCancelIssueItemClick'");
    target.ivCancelIssueDownload = Utils.castView(view, R.id.layout_download_action_view_iv_cancel, "field 'ivCancelIssueDownload'", ImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelIssueItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_download, "field 'ivDownloadIssue' and method 'onDownloadIssueItemClick'");
    target.ivDownloadIssue = Utils.castView(view, R.id.layout_download_action_view_iv_download, "field 'ivDownloadIssue'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadIssueItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download_action_view_iv_delete, "field 'ivDeleteIssue' and method 'onDeleteIssueItemClick'");
    target.ivDeleteIssue = Utils.castView(view, R.id.layout_download_action_view_iv_delete, "field 'ivDeleteIssue'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteIssueItemClick(p0);
      }
    });
    target.tvArticlesDownloadDetails = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloading_detail, "field 'tvArticlesDownloadDetails'", TextView.class);
    target.tvArticlesDownloadedFileSize = Utils.findRequiredViewAsType(source, R.id.layout_download_action_view_tv_articles_downloaded_size, "field 'tvArticlesDownloadedFileSize'", TextView.class);
    // These three containers exist here only for their click listeners and have no field in the
    // holder. The private view field is therefore the only reference unbind can use to detach
    // them.
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_rl_content, "method 'onIssueItemClick'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_cv_issue_details, "method 'onIssueItemClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_detail_view_ll_issue_details, "method 'onIssueItemClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a repeated call
    // fail fast with IllegalStateException.
    AllIssuesHorizontalListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping the card's views reachable after
    // unbinding.
    target.cvItemIssueCard = null;
    target.ivIssueImage = null;
    target.ivIssueFree = null;
    target.ivIssueNew = null;
    target.tvIssueDate = null;
    target.tvIssueDetail = null;
    target.tvIssueType = null;
    target.tvIssueDesc = null;
    target.tvIssueOaSince = null;
    target.tvIssueFundedBy = null;
    target.tvIssueOaLabel = null;
    target.svIssueDesc = null;
    target.ivIssueBookmark = null;
    target.tvIssueBookmark = null;
    target.tvIssueNotes = null;
    target.cvBookmarkWrapper = null;
    target.cvNotesWrapper = null;
    target.ivIssueNotes = null;
    target.pbIssueDownloading = null;
    target.ivCancelIssueDownload = null;
    target.ivDownloadIssue = null;
    target.ivDeleteIssue = null;
    target.tvArticlesDownloadDetails = null;
    target.tvArticlesDownloadedFileSize = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds target and would keep the holder reachable from the view tree.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
