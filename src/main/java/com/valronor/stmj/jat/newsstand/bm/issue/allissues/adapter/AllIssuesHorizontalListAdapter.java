/*
 * Supplies a horizontal RecyclerView with issue cards, one per IssueInfo in the backing list.
 * onCreateViewHolder inflates a card, and ItemViewHolder binds its views and click handlers.
 * onBindViewHolder fills the card from the item at the holder's current position, applying the
 * theme accent color, bookmark and note counts, open-access labels and download controls. The
 * holder's click handlers read the same list and report to an OnIssueItemInteractionListener,
 * passing along the rowIndex set by the owner. setData replaces the whole list, while
 * updateItemAtPosition swaps in one item found by equals and refreshes only that card.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.allissues.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.callback.OnIssueItemInteractionListener;
import com.valronor.stmj.jat.newsstand.bm.issue.allissues.model.IssueInfo;
import com.valronor.stmj.jat.newsstand.bm.theme.model.ThemeModel;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.OaUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;
import com.valronor.stmj.jat.newsstand.bm.view.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AllIssuesHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData assigns the caller's list here rather than a copy. updateItemAtPosition then writes
     * into it with set, so the list given to setData must support set and must not be null, or
     * getItemCount throws.
     */
    private List<IssueInfo> mIssueInfoList = new ArrayList<>();

    private OnIssueItemInteractionListener mOnIssueItemInteractionListener;

    /**
     * Passed unchanged as the first argument of every listener callback. It stays -1 until
     * setRowIndex is called.
     */
    private int rowIndex = -1;

    /**
     * Lets binding work before setThemeModel is called. getColorAccent must return a string
     * Color.parseColor accepts, or every bind throws IllegalArgumentException.
     */
    private ThemeModel mThemeModel = new ThemeModel();

    private boolean isForPreview = false;

    /**
     * Keeps the default theme and no listener, so every click handler returns early until
     * setOnIssueItemInteractionListener is called.
     */
    public AllIssuesHorizontalListAdapter() {
    }

    public AllIssuesHorizontalListAdapter(ThemeModel themeModel,
                                          OnIssueItemInteractionListener onIssueItemInteractionListener,
                                          boolean isForPreview) {
        setThemeModel(themeModel);
        setForPreview(isForPreview);
        setOnIssueItemInteractionListener(onIssueItemInteractionListener);
    }

    /**
     * Picks which download controls are visible from the issue's download status.
     * STATUS_DOWNLOADED shows the finished state, STATUS_QUEUED and STATUS_DOWNLOADING show the
     * in-progress state, and any other value shows the not-downloaded or partial state. Every branch
     * sets every control's visibility, because holders are recycled and could otherwise keep state
     * from another issue.
     */
    private void displayIssueViewOnDownloadStatus(ItemViewHolder itemViewHolder, IssueInfo issueInfo) {
        Context context = itemViewHolder.itemView.getContext();
        switch (issueInfo.getDownloadStatus()) {
            // all articles of the issue are downloaded
            case DownloadUtils.STATUS_DOWNLOADED:
                // The progress is reset even though the bar is hidden below, so a holder recycled
                // into a later download state does not start from a stale value.
                itemViewHolder.pbIssueDownloading.setProgress(0);
                itemViewHolder.tvArticlesDownloadDetails.setText(
                        context.getString(R.string.text_articles_downloaded_state,
                                issueInfo.getTotalArticleCount()));
                itemViewHolder.tvArticlesDownloadedFileSize.setText(
                        context.getString(R.string.text_articles_downloaded_file_size,
                                issueInfo.getTotalSize())
                );
                itemViewHolder.tvArticlesDownloadDetails.setVisibility(View.VISIBLE);
                itemViewHolder.ivDownloadIssue.setVisibility(View.GONE);
                itemViewHolder.ivDeleteIssue.setVisibility(View.VISIBLE);
                itemViewHolder.pbIssueDownloading.setVisibility(View.GONE);
                itemViewHolder.ivCancelIssueDownload.setVisibility(View.GONE);
                break;
            // download in progress
            case DownloadUtils.STATUS_QUEUED:
            case DownloadUtils.STATUS_DOWNLOADING:
                // Percent of articles downloaded, with the divisor kept at least 1 so an empty
                // issue does not divide by zero. For example, 7 of 20 articles gives 700 / 20 =
                // 35, and 0 of 0 gives 0 / 1 = 0.
                itemViewHolder.pbIssueDownloading.setProgressWithAnimation(
                        (issueInfo.getTotalDownloadArticle() * 100) / Math.max(1, issueInfo.getTotalArticleCount())
                );
                itemViewHolder.tvArticlesDownloadDetails.setText(context.getString(R.string.text_articles_downloading_state,
                        issueInfo.getTotalDownloadArticle(),
                        issueInfo.getTotalArticleCount()));
                itemViewHolder.tvArticlesDownloadedFileSize.setText(
                        context.getString(R.string.text_articles_downloaded_file_size,
                                issueInfo.getTotalSize()));
                itemViewHolder.tvArticlesDownloadDetails.setVisibility(View.VISIBLE);
                itemViewHolder.ivDownloadIssue.setVisibility(View.GONE);
                itemViewHolder.ivDeleteIssue.setVisibility(View.GONE);
                itemViewHolder.pbIssueDownloading.setVisibility(View.VISIBLE);
                itemViewHolder.ivCancelIssueDownload.setVisibility(View.VISIBLE);
                break;
            default:
                // The total passed to the string is at least 1, so an issue reporting 0 articles
                // is formatted with 1.
                itemViewHolder.tvArticlesDownloadDetails.setText(context.getString(R.string.text_articles_download_state,
                        issueInfo.getTotalDownloadArticle(),
                        Math.max(1, issueInfo.getTotalArticleCount())));
                itemViewHolder.tvArticlesDownloadedFileSize.setText(
                        context.getString(R.string.text_articles_downloaded_file_size,
                                issueInfo.getTotalSize())
                );
                itemViewHolder.ivDownloadIssue.setVisibility(View.VISIBLE);
                itemViewHolder.ivCancelIssueDownload.setVisibility(View.GONE);
                itemViewHolder.pbIssueDownloading.setVisibility(View.GONE);
                itemViewHolder.tvArticlesDownloadDetails.setVisibility(View.VISIBLE);
                // Delete shows only when some articles are already stored even though the status
                // is not downloaded. For example, 3 stored articles shows it, and 0 hides it.
                itemViewHolder.ivDeleteIssue.setVisibility(issueInfo.getTotalDownloadArticle() > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Returns -1 for an empty list or an item not found. indexOf matches by IssueInfo.equals, so a
     * lookup finds the card only if equals identifies the same issue.
     */
    private int getIndexOfItem(IssueInfo item) {
        if (mIssueInfoList.isEmpty())
            return -1;
        return mIssueInfoList.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return mIssueInfoList.size();
    }


    public OnIssueItemInteractionListener getOnIssueItemInteractionListener() {
        return mOnIssueItemInteractionListener;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public ThemeModel getThemeModel() {
        return mThemeModel;
    }

    /**
     * The free badge is hidden for open-access issues even when they are free. Missing OA info
     * counts as no open access, as in the guarded checks in onBindViewHolder.
     */
    private boolean isDisplayFreeLabel(IssueInfo issueInfo) {
        return issueInfo.isFree() && !OaUtils.isOpenAccessIssue(
                issueInfo.getJournalOaInfo() == null ? OaUtils.OA_IDENTIFIER_NONE : issueInfo.getJournalOaInfo().getOaIdentifier(),
                issueInfo.getIssueOaInfo() == null ? OaUtils.OA_IDENTIFIER_NONE : issueInfo.getIssueOaInfo().getOaIdentifier());
    }

    public boolean isForPreview() {
        return isForPreview;
    }

    private void loadIssueCoverImage(Context context, String coverImage, String journalIssn, ImageView imageView) {
        UIUtils.setIssueCoverImage(context, imageView, journalIssn, coverImage);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Reads the item by getAdapterPosition, the same index the click handlers use to look
        // items up in mIssueInfoList.
        IssueInfo issueInfo = mIssueInfoList.get(holder.getAdapterPosition());

        // The theme runs first because it tints the bookmark and notes icons with the accent. The
        // count checks below then override that tint with gray when a count is empty.
        setupTheme(itemViewHolder);

        itemViewHolder.tvIssueBookmark.setText(String.format("%s", String.valueOf(issueInfo.getBookmarkCount())));
        // A count below 1 grays both the text and the icon. mutate() gives this card its own
        // drawable state, so tinting does not change the same icon shown in other cards.
        if (issueInfo.getBookmarkCount() < 1) {
            itemViewHolder.tvIssueBookmark.setTextColor(Color.LTGRAY);
            DrawableCompat.setTint(itemViewHolder.ivIssueBookmark.getDrawable().mutate(), Color.LTGRAY);
        } else {
            itemViewHolder.tvIssueBookmark.setTextColor(Color.parseColor(mThemeModel.getColorAccent()));
            DrawableCompat.setTint(itemViewHolder.ivIssueBookmark.getDrawable().mutate(), Color.parseColor(mThemeModel.getColorAccent()));
        }
        itemViewHolder.tvIssueNotes.setText(String.format("%s", String.valueOf(issueInfo.getTotalNotes())));
        if (issueInfo.getTotalNotes() < 1) {
            itemViewHolder.tvIssueNotes.setTextColor(Color.LTGRAY);
            DrawableCompat.setTint(itemViewHolder.ivIssueNotes.getDrawable().mutate(), Color.LTGRAY);
        } else {
            itemViewHolder.tvIssueNotes.setTextColor(Color.parseColor(mThemeModel.getColorAccent()));
            DrawableCompat.setTint(itemViewHolder.ivIssueNotes.getDrawable().mutate(), Color.parseColor(mThemeModel.getColorAccent()));
        }


        // The new badge needs both flags. A new issue that has been read hides it, and so does any
        // issue not marked new.
        itemViewHolder.ivIssueNew.setVisibility(
                (issueInfo.isNewIssue() && !issueInfo.isIssueRead()) ? View.VISIBLE : View.GONE);

        // Blank covers null, empty and whitespace-only titles; the text and its scroll container
        // are then both hidden. Each branch sets visibility explicitly, so a recycled card does
        // not keep another issue's state.
        if (StringUtils.isBlank(issueInfo.getTitle())) {
            itemViewHolder.tvIssueDesc.setVisibility(View.GONE);
            itemViewHolder.svIssueDesc.setVisibility(View.GONE);
        } else {
            itemViewHolder.svIssueDesc.setVisibility(View.VISIBLE);
            itemViewHolder.tvIssueDesc.setVisibility(View.VISIBLE);
            itemViewHolder.tvIssueDesc.setText(issueInfo.getTitle());
        }

        // Each open-access label checks getIssueOaInfo for null before reading it. A missing
        // object or blank text hides the label.
        if (issueInfo.getIssueOaInfo() != null && !StringUtils.isBlank(issueInfo.getIssueOaInfo().getOaStatusDisplay())) {
            itemViewHolder.tvIssueOaLabel.setVisibility(View.VISIBLE);
            itemViewHolder.tvIssueOaLabel.setText(issueInfo.getIssueOaInfo().getOaStatusDisplay());
        } else {
            itemViewHolder.tvIssueOaLabel.setVisibility(View.GONE);
        }

        itemViewHolder.tvIssueDate.setText(issueInfo.getDisplayDate());
        itemViewHolder.tvIssueDetail.setText(issueInfo.getIssueLabelDisplay());
        itemViewHolder.tvIssueType.setText(issueInfo.getType());

        if (issueInfo.getIssueOaInfo() != null && !StringUtils.isBlank(issueInfo.getIssueOaInfo().getOaDisplaySponsorName())) {
            itemViewHolder.tvIssueFundedBy.setVisibility(View.VISIBLE);
            itemViewHolder.tvIssueFundedBy.setText(issueInfo.getIssueOaInfo().getOaDisplaySponsorName());
        } else {
            itemViewHolder.tvIssueFundedBy.setVisibility(View.GONE);
        }

        // The since date shows only when both OA info objects exist, the date is not blank, and
        // OaUtils.isDisplayOaSinceDate accepts the journal and issue identifiers. Failing any one
        // of these hides it.
        if (issueInfo.getIssueOaInfo() != null && issueInfo.getJournalOaInfo() != null &&
                (!StringUtils.isBlank(issueInfo.getIssueOaInfo().getOaSinceDate())
                        && OaUtils.isDisplayOaSinceDate(issueInfo.getJournalOaInfo().getOaIdentifier(),
                        issueInfo.getIssueOaInfo().getOaIdentifier()))) {
            itemViewHolder.tvIssueOaSince.setVisibility(View.VISIBLE);
            itemViewHolder.tvIssueOaSince.setText(issueInfo.getIssueOaInfo().getOaSinceDate());
        } else {
            itemViewHolder.tvIssueOaSince.setVisibility(View.GONE);
        }

        // The free badge follows isDisplayFreeLabel, so a free issue that is open access shows no
        // badge.
        itemViewHolder.ivIssueFree.setVisibility((isDisplayFreeLabel(issueInfo) ? View.VISIBLE : View.GONE));
        displayIssueViewOnDownloadStatus(itemViewHolder, issueInfo);
        loadIssueCoverImage(context.getApplicationContext(), issueInfo.getCoverImage(), issueInfo.getJournalIssn(), itemViewHolder.ivIssueImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself. The parent is passed so
        // the layout parameters from the XML still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_issue_card, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Replaces the list and redraws every card. Any position a click handler reads afterwards
     * refers to the new list.
     */
    public void setData(List<IssueInfo> issueInfoList) {
        mIssueInfoList = issueInfoList;
        notifyDataSetChanged();
    }

    public void setForPreview(boolean forPreview) {
        isForPreview = forPreview;
    }

    public void setOnIssueItemInteractionListener(OnIssueItemInteractionListener onIssueItemInteractionListener) {
        mOnIssueItemInteractionListener = onIssueItemInteractionListener;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Parses the accent string again for every view it colors. It also tints the download, delete
     * and cancel icons through mutate(), so each card gets its own drawable state.
     */
    private void setupTheme(ItemViewHolder itemViewHolder) {

        itemViewHolder.tvIssueType.setTextColor(Color.parseColor(getThemeModel().getColorAccent()));

        DrawableCompat.setTint(itemViewHolder.ivIssueBookmark.getDrawable().mutate(),
                Color.parseColor(getThemeModel().getColorAccent()));
        DrawableCompat.setTint(itemViewHolder.ivIssueNotes.getDrawable().mutate(),
                Color.parseColor(getThemeModel().getColorAccent()));

        itemViewHolder.pbIssueDownloading.setColor(Color.parseColor(getThemeModel().getColorAccent()));
        itemViewHolder.tvArticlesDownloadDetails.setTextColor(Color.parseColor(getThemeModel().getColorAccent()));

        DrawableCompat.setTint(itemViewHolder.ivDownloadIssue.getDrawable().mutate(),
                Color.parseColor(getThemeModel().getColorAccent()));
        DrawableCompat.setTint(itemViewHolder.ivDeleteIssue.getDrawable().mutate(),
                Color.parseColor(getThemeModel().getColorAccent()));
        DrawableCompat.setTint(itemViewHolder.ivCancelIssueDownload.getDrawable().mutate(),
                Color.parseColor(getThemeModel().getColorAccent()));
    }

    public void setThemeModel(ThemeModel themeModel) {
        mThemeModel = themeModel;
    }

    /**
     * Replaces the element equal to issueInfo with issueInfo itself and rebinds only that card, so
     * changed fields such as download counts appear. An item not in the list is ignored.
     */
    public void updateItemAtPosition(IssueInfo issueInfo) {
        int pos = getIndexOfItem(issueInfo);
        if (pos >= 0) {
            if (pos >= mIssueInfoList.size()) {
                return;
            }
            mIssueInfoList.set(pos, issueInfo);
            notifyItemChanged(pos);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvItemIssueCard)
        CardView cvItemIssueCard;
        @BindView(R.id.layout_issue_detail_view_iv_image)
        ImageView ivIssueImage;
        @BindView(R.id.layout_issue_detail_view_iv_free)
        ImageView ivIssueFree;
        @BindView(R.id.layout_issue_detail_view_iv_new_issue)
        ImageView ivIssueNew;
        @BindView(R.id.layout_issue_detail_view_tv_issue_date)
        TextView tvIssueDate;
        @BindView(R.id.layout_issue_detail_view_tv_issue_detail)
        TextView tvIssueDetail;
        @BindView(R.id.layout_issue_detail_view_tv_issue_type)
        TextView tvIssueType;
        @BindView(R.id.layout_issue_detail_view_tv_issue_desc)
        TextView tvIssueDesc;
        @BindView(R.id.layout_issue_detail_view_tv_oa_since)
        TextView tvIssueOaSince;
        @BindView(R.id.layout_issue_detail_view_tv_funded_by)
        TextView tvIssueFundedBy;
        @BindView(R.id.layout_issue_detail_view_tv_oa_label)
        TextView tvIssueOaLabel;
        @BindView(R.id.layout_issue_detail_view_sv_issue_desc)
        ScrollView svIssueDesc;
        @BindView(R.id.layout_issue_detail_view_iv_bookmark)
        ImageView ivIssueBookmark;
        @BindView(R.id.layout_issue_detail_view_tv_bookmark)
        TextView tvIssueBookmark;
        @BindView(R.id.layout_issue_detail_view_tv_notes)
        TextView tvIssueNotes;
        /**
         * The bookmark and notes wrappers are declared as plain View, so the layout may use any
         * view type for them.
         */
        @BindView(R.id.layout_issue_detail_view_cv_bookmark)
        View cvBookmarkWrapper;
        @BindView(R.id.layout_issue_detail_view_cv_notes)
        View cvNotesWrapper;
        @BindView(R.id.layout_issue_detail_view_iv_notes)
        ImageView ivIssueNotes;
        @BindView(R.id.layout_download_action_view_pb_content)
        CircleProgressBar pbIssueDownloading;
        @BindView(R.id.layout_download_action_view_iv_cancel)
        ImageView ivCancelIssueDownload;
        @BindView(R.id.layout_download_action_view_iv_download)
        ImageView ivDownloadIssue;
        @BindView(R.id.layout_download_action_view_iv_delete)
        ImageView ivDeleteIssue;
        @BindView(R.id.layout_download_action_view_tv_articles_downloading_detail)
        TextView tvArticlesDownloadDetails;
        @BindView(R.id.layout_download_action_view_tv_articles_downloaded_size)
        TextView tvArticlesDownloadedFileSize;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(value = {
                R.id.layout_issue_detail_view_rl_content,
                R.id.layout_issue_detail_view_cv_issue_details,
                R.id.cvItemIssueCard,
                R.id.layout_issue_detail_view_ll_issue_details,
                R.id.layout_issue_detail_view_sv_issue_desc})
        public void onIssueItemClick(View view) {
            // getAdapterPosition() is NO_POSITION (-1) while the cards are being rebound, so a tap
            // then is ignored here and in the other handlers rather than reading list.get(-1).
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Reports the row, the position, the tapped view and the item currently at that
            // position.
            getOnIssueItemInteractionListener().onIssueClicked(getRowIndex(), getAdapterPosition(),
                    view, mIssueInfoList.get(getAdapterPosition()));
        }

        @OnClick(value = {
                R.id.layout_issue_detail_view_iv_bookmark,
                R.id.layout_issue_detail_view_tv_bookmark,
                R.id.layout_issue_detail_view_cv_bookmark})
        public void onBookmarkItemClick(View view) {
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // With no bookmarks, the tap is handled as a tap on the issue instead. Only a count of
            // 1 or more reaches onBookmarkClicked, matching the gray tint set during binding.
            if (mIssueInfoList.get(getAdapterPosition()).getBookmarkCount() < 1) {
                getOnIssueItemInteractionListener().onIssueClicked(getRowIndex(), getAdapterPosition(),
                        view, mIssueInfoList.get(getAdapterPosition()));
                return;
            }

            getOnIssueItemInteractionListener().onBookmarkClicked(getRowIndex(), getAdapterPosition(),
                    view, mIssueInfoList.get(getAdapterPosition()));
        }

        @OnClick(value = {
                R.id.layout_issue_detail_view_iv_notes,
                R.id.layout_issue_detail_view_tv_notes,
                R.id.layout_issue_detail_view_cv_notes})
        public void onNotesItemClick(View view) {
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Same fallback as bookmarks: a notes count below 1 opens the issue, and only 1 or
            // more reaches onNotesClicked.
            if (mIssueInfoList.get(getAdapterPosition()).getTotalNotes() < 1) {
                getOnIssueItemInteractionListener().onIssueClicked(getRowIndex(), getAdapterPosition(),
                        view, mIssueInfoList.get(getAdapterPosition()));
                return;
            }

            getOnIssueItemInteractionListener().onNotesClicked(getRowIndex(), getAdapterPosition(),
                    view, mIssueInfoList.get(getAdapterPosition()));
        }

        /**
         * Reachable only while the download icon is visible, which
         * displayIssueViewOnDownloadStatus allows in the not-downloaded state.
         */
        @OnClick(R.id.layout_download_action_view_iv_download)
        public void onDownloadIssueItemClick(View view) {
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            getOnIssueItemInteractionListener().onDownloadIssueClicked(getRowIndex(), getAdapterPosition(),
                    view, mIssueInfoList.get(getAdapterPosition()));
        }

        /**
         * The cancel icon is visible only while the status is queued or downloading.
         */
        @OnClick(R.id.layout_download_action_view_iv_cancel)
        public void onCancelIssueItemClick(View view) {
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            getOnIssueItemInteractionListener().onCancelIssueDownload(getRowIndex(), getAdapterPosition(),
                    view, mIssueInfoList.get(getAdapterPosition()));
        }

        @OnClick(R.id.layout_download_action_view_iv_delete)
        public void onDeleteIssueItemClick(View view) {
            if (getOnIssueItemInteractionListener() == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Unlike the other callbacks, the delete callback receives no view, only the row, the
            // position and the item.
            getOnIssueItemInteractionListener().onDeleteArticlesInIssue(getRowIndex(), getAdapterPosition(),
                    mIssueInfoList.get(getAdapterPosition()));
        }
    }

}
