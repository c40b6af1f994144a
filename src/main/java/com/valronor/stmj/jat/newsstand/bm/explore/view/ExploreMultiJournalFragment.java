/*
 * Builds the Explore tab as a four-row list and shows a banner ad chosen by device type. The rows
 * open announcements, news feeds, usage and support through the base fragment's listener. Its
 * input is an ExploreNavigationModel that newInstance puts in the argument Bundle. onCreateView
 * reads the model for the badge and the ad id, and onViewCreated reads it again for a pending deep
 * link. Row clicks and deep links both go through openSection, so they reach the same listener
 * calls.
 */
package com.valronor.stmj.jat.newsstand.bm.explore.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.deeplink.bean.DeepLinkInfoModel;
import com.valronor.stmj.jat.newsstand.bm.explore.model.ExploreNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;
import com.valronor.stmj.jat.newsstand.bm.view.base.TwoLineListAdapter;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * The Explore tab: announcements, news feeds (flagged when there is new content), storage usage
 * and support, with its own banner ad. A pending deep link opens its section at once.
 */
public class ExploreMultiJournalFragment extends JournalBaseFragment {

    private static final String ARG_EXPLORE_NAVIGATION_MODEL = "explore_navigation_model";
    /**
     * Section for each list row, by position. It must keep the same order as the rows built in
     * onCreateView, since a click maps its position straight into this array.
     */
    private static final String[] SECTIONS = {DeepLinkInfoModel.SECTION_ANNOUNCEMENTS, DeepLinkInfoModel.SECTION_RSS,
            DeepLinkInfoModel.SECTION_USAGE, DeepLinkInfoModel.SECTION_SUPPORT};

    public static ExploreMultiJournalFragment newInstance(ExploreNavigationModel exploreNavigationModel) {
        ExploreMultiJournalFragment fragment = new ExploreMultiJournalFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EXPLORE_NAVIGATION_MODEL, exploreNavigationModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the model put in by newInstance; the badge text and the ad id below both come from
        // it.
        ExploreNavigationModel model = getArguments().getParcelable(ARG_EXPLORE_NAVIGATION_MODEL);
        View view = inflater.inflate(R.layout.fragment_explore_multi_journal, container, false);
        ListView listView = view.findViewById(R.id.lv_explore);
        listView.setAdapter(new TwoLineListAdapter(getContext(), Arrays.asList(
                new String[]{getString(R.string.title_announcements), StringUtils.EMPTY},
                new String[]{getString(R.string.title_rss_feeds), model.isDisplayRssBadge() ? getString(R.string.text_new_content) : StringUtils.EMPTY},
                new String[]{getString(R.string.title_usage), StringUtils.EMPTY},
                new String[]{getString(R.string.title_support), StringUtils.EMPTY})));
        listView.setOnItemClickListener((parent, item, position, id) -> openSection(SECTIONS[position], item));
        // Uses the tablet ad id when AppUtils reports a tablet, and the phone ad id otherwise.
        UIUtils.showBannerAd(view.findViewById(R.id.ll_explore_banner),
                AppUtils.isTablet(getContext()) ? model.getTabletBannerAdId() : model.getPhoneBannerAdId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExploreNavigationModel model = getArguments().getParcelable(ARG_EXPLORE_NAVIGATION_MODEL);
        // A deep link opens its section as soon as the view exists, and the activity's intent is
        // then handed to clearDeepLinkData. The cast requires the host to be a
        // MultiJournalHomeScreenActivity.
        if (model.getDeepLinkInfoModel() != null) {
            openSection(model.getDeepLinkInfoModel().getSection(), view);
            ((MultiJournalHomeScreenActivity) getActivity()).clearDeepLinkData(getActivity().getIntent());
        }
    }

    private void openSection(String section, View view) {
        // A section string outside the four constants matches no case and does nothing.
        switch (section) {
            case DeepLinkInfoModel.SECTION_ANNOUNCEMENTS:
                mListener.onOpenAnnouncementsFragment(view);
                break;
            case DeepLinkInfoModel.SECTION_RSS:
                mListener.onOpenRssFragment(view);
                break;
            case DeepLinkInfoModel.SECTION_USAGE:
                mListener.onOpenUsageFragment(view);
                break;
            case DeepLinkInfoModel.SECTION_SUPPORT:
                mListener.onOpenSupportFragment(view);
                break;
        }
    }
}
