/*
 * Base for fragments whose host activity implements OnMultiJournalInteractionListener. On attach
 * the host context is cast to that interface and kept in mListener, and on detach the reference is
 * dropped. Subclasses ask the host to open screens, articles, feeds and media through mListener
 * rather than calling the activity directly, so they can navigate only while attached.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.view;

import android.content.Context;
import android.view.View;

import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.bean.ArticleInfo;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.rss.model.RssFeedInfo;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the home activity: it reaches the activity's navigation through mListener.
 */
public abstract class JournalBaseFragment extends GenericBaseFragment {

    /**
     * Set only between onAttach and onDetach and null outside that window, so a callback that may
     * arrive after detach must check it before use.
     */
    protected OnMultiJournalInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time when the host does not implement the listener,
        // so the failure shows up before the first navigation call.
        mListener = (OnMultiJournalInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its former activity.
        mListener = null;
    }

    public interface OnMultiJournalInteractionListener {
        void onJournalSelected(View journalViewItem, String journalId);

        void onOpenSupportFragment(View view);

        void onOpenFaqFragment(View view);

        void onOpenPushNotificationsFragment(View view);

        void onOpenTermsAndConditionsFragment(View view);

        void onOpenArticleDetail(View view, int articleType, String issueYear, ArticleInfo articleInfo, List<String> issueList);

        /**
         * Overload of the call above that takes its arguments bundled in one transfer model
         * instead of as separate values.
         */
        void onOpenArticleDetail(View view, ArticleDetailTransferModel articleDetailTransferModel);

        void onOpenUsageFragment(View view);

        void onOpenFeedbackFragment(View view);

        void onOpenAnnouncementsFragment(View view);

        void onOpenRssFragment(View view);

        void onRssFeedSelected(View view, RssFeedInfo rssFeedInfo);

        void onMediaFeedSelected(ArrayList<MedicalAlertMediaModel> mediaFeedInforModel, String feedTitle, MedicalAlertType mediaAlertType);

        void onOpenIssuesUsageFragment(View view, JournalSizeBean journalSizeBean);

        /**
         * MultiJournalPresenter.handleBackPress calls this with false to leave full-screen video
         * and bring the bars back.
         */
        void onVideoRssFullScreen(boolean isFullScreen);
    }
}
