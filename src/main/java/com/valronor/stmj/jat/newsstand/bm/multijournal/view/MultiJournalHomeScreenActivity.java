/*
 * Runs the multi-journal home screen: a five-tab bottom bar swaps root fragments in one container,
 * and secondary screens are pushed on top of the current root through the back stack. onCreate
 * binds views, creates the presenter, stores deep-link data from the intent, themes the bars, and
 * builds the tabs; it then loads app config asynchronously. The config success handler loads the
 * banner ad, starts the badge chain and selects the first tab. The badge chain goes from the
 * announcement count to the medical-alert fetch, then the RSS database check, then the Explore
 * badge. Every subscription is held in one CompositeDisposable that onDestroy disposes, and
 * back-stack changes drive analytics re-sends.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.articledetail.view.ArticleDetailActivity;
import com.valronor.stmj.jat.newsstand.bm.bean.ArticleInfo;
import com.valronor.stmj.jat.newsstand.bm.bean.model.AnnouncementBean;
import com.valronor.stmj.jat.newsstand.bm.explore.model.ExploreNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.explore.view.ExploreMultiJournalFragment;
import com.valronor.stmj.jat.newsstand.bm.journal.model.JournalNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalBaseFragment;
import com.valronor.stmj.jat.newsstand.bm.journal.view.JournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertMediaModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertType;
import com.valronor.stmj.jat.newsstand.bm.multijournal.adapter.MultiJournalBottomNavRecyclerAdapter;
import com.valronor.stmj.jat.newsstand.bm.multijournal.model.MultiJournalBottomNavOptionModel;
import com.valronor.stmj.jat.newsstand.bm.multijournal.presenter.MultiJournalPresenter;
import com.valronor.stmj.jat.newsstand.bm.notes.view.MultiJournalNotesFragment;
import com.valronor.stmj.jat.newsstand.bm.readinglist.view.MultiJournalReadingListFragment;
import com.valronor.stmj.jat.newsstand.bm.rss.model.RssFeedInfo;
import com.valronor.stmj.jat.newsstand.bm.rss.view.MedicalAlertMediaListFragment;
import com.valronor.stmj.jat.newsstand.bm.rss.view.MultiJournalRssFragment;
import com.valronor.stmj.jat.newsstand.bm.rss.view.RssFeedFragment;
import com.valronor.stmj.jat.newsstand.bm.search.model.SearchNavigationModel;
import com.valronor.stmj.jat.newsstand.bm.search.view.SearchFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.AnnouncementsFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.FaqFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.FeedbackFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.PushNotificationsFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.SingleAnnouncementFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.SupportFragment;
import com.valronor.stmj.jat.newsstand.bm.supportandinfo.view.TermsAndConditionsFragment;
import com.valronor.stmj.jat.newsstand.bm.usage.model.JournalSizeBean;
import com.valronor.stmj.jat.newsstand.bm.usage.view.IssuesUsageFragment;
import com.valronor.stmj.jat.newsstand.bm.usage.view.MultiJournalUsageFragment;
import com.valronor.stmj.jat.newsstand.bm.usage.view.SingleJournalUsageFragment;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;
import com.valronor.stmj.jat.newsstand.bm.view.base.GenericBaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the listener for journal, announcement and usage fragments. mPresenter is created in
 * onCreate and set to null in onDestroy, which is why several public entry points check it for
 * null first.
 */
public class MultiJournalHomeScreenActivity extends MultiJournalHomeScreenBaseActivity implements JournalBaseFragment.OnMultiJournalInteractionListener,
        AnnouncementsFragment.OnAnnouncementOpenedListener, IssuesUsageFragment.OnIssueUsageScreenOpenedListener,
        MultiJournalUsageFragment.OnJournalUsageScreenOpenedListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call has
     * run after setContentView.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.rvNavOptions)
    RecyclerView mRvBottomNavOption;
    @BindView(R.id.iv_branding_image)
    ImageView ivBrandingImage;
    @BindView(R.id.llBannerAd)
    LinearLayout mLlBannerAdView;
    @BindView(R.id.llBottomNav)
    View mBottomOptionContainer;
    @BindView(R.id.close)
    View mCloseButton;

    /**
     * These positions must match the order in which setupNavBarOptions adds tab models: All
     * Journals, Search, Explore, Notes, Reading.
     */
    private static final int POSITION_TAB_MULTI_JOURNAL = 0;
    private static final int POSITION_TAB_MULTI_SEARCH = 1;
    private static final int POSITION_TAB_EXPLORE = 2;
    private static final int POSITION_TAB_MULTI_NOTES = 3;
    private static final int POSITION_TAB_MULTI_BOOKMARK = 4;

    /**
     * Starts at -1 so that the first selection, even of position 0, counts as a change and not as
     * a reselection.
     */
    private int selectedTab = -1;
    private MultiJournalBottomNavRecyclerAdapter mMultiJournalBottomNavRecyclerAdapter;
    private MultiJournalPresenter mPresenter;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Back-stack depth recorded at the previous change; comparing it with the new depth shows
     * whether an entry was popped.
     */
    private int mLastStackCount = 0;

    /**
     * Handles bottom-bar taps. A reselection does nothing unless it is Explore, where pushed
     * screens are popped back to the Explore root. A new selection records the tab, sets the
     * banner ad visibility and replaces the container content after emptying the back stack.
     */
    private MultiJournalBottomNavRecyclerAdapter.OnMultiJournalBottomNavItemSelectedListener mOnMultiJournalBottomNavItemSelectedListener =
            new MultiJournalBottomNavRecyclerAdapter.OnMultiJournalBottomNavItemSelectedListener() {

        @Override
        public void onItemSelected(int adapterPosition) {
            // Example: with Explore selected and Support pushed on it (depth 1), tapping Explore
            // again pops Support and shows Explore. Tapping Search a second time while it is
            // selected does nothing.
            if (selectedTab == adapterPosition) {
                if (adapterPosition == POSITION_TAB_EXPLORE) {
                    clearBackStackUpToExploreFragment();
                }
                return;
            } else {
                selectedTab = adapterPosition;
            }
            // The banner is hidden only for Explore and shown for the four other tabs.
            hideBannerAd(adapterPosition == POSITION_TAB_EXPLORE);
            switch (adapterPosition) {
                case POSITION_TAB_EXPLORE:
                    // Explore takes the phone and tablet banner ad values from the config model,
                    // which loadConfigData's success handler stores, plus the current deep link
                    // and the RSS badge flag.
                    switchFragmentWithClearBackStack(
                            ExploreMultiJournalFragment.newInstance(
                                    new ExploreNavigationModel(
                                            mPresenter.getAppConfigModel().getAdPhonePortraitBannerAd(),
                                            mPresenter.getAppConfigModel().getAdTabletPortraitBannerAd(),
                                            mPresenter.getDeepLinkInfoModel(),
                                            mPresenter.isDisplayRssBadge())), ExploreMultiJournalFragment.class.getSimpleName());
                    mPresenter.sendAnalyticsExploreSection(getApplicationContext());
                    break;
                case POSITION_TAB_MULTI_JOURNAL:
                // default shares the All Journals branch, so any position outside the five
                // constants falls back to the home fragment.
                default:
                    switchFragmentWithClearBackStack(MultiJournalHomeScreenFragment.newInstance(), MultiJournalHomeScreenFragment.class.getSimpleName());
                    break;
                case POSITION_TAB_MULTI_SEARCH:
                    switchFragmentWithClearBackStack(SearchFragment.newInstance(new SearchNavigationModel()), SearchFragment.class.getSimpleName());
                    break;
                case POSITION_TAB_MULTI_NOTES:
                    switchFragmentWithClearBackStack(MultiJournalNotesFragment.newInstance(), MultiJournalNotesFragment.class.getSimpleName());
                    break;
                case POSITION_TAB_MULTI_BOOKMARK:
                    switchFragmentWithClearBackStack(MultiJournalReadingListFragment.newInstance(), MultiJournalReadingListFragment.class.getSimpleName());
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets AppCompat load vector drawables referenced from resources; it is set before
        // setContentView inflates the layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_multi_journal_home_screen);
        ButterKnife.bind(this);
        registerForegroundListener();
        // Window transitions such as Slide exist only from API 21, so older devices skip the exit
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowAnimations();
        }
        AppUtils.setPortraitMode(this);
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            configureBrandingLogoInToolBar(ivBrandingImage);
        }
        // The disposable and the presenter must exist before the setup calls below, because each
        // of them uses mPresenter. setUpIntentData stores the deep link before setupNavBarOptions
        // and loadConfigData query isNavigateToExploreSection.
        mCompositeDisposable = new CompositeDisposable();
        mPresenter = new MultiJournalPresenter(this);
        mPresenter.startAnalyticsTracking(true);
        setUpIntentData();
        setupAppTheme();
        setupNavBarOptions();
        loadConfigData();
        setAppBaseActivityData();
        // Called after every push or pop, so analytics can react when a screen is uncovered.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            handleBackStackChangesForAnalytics();
        });
    }

    /**
     * getParcelableExtra returns null when the extra is absent, so a normal launch stores a null
     * deep-link model.
     */
    private void setUpIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        mPresenter.setDeepLinkInfoModel(intent.getParcelableExtra(
                getString(R.string.EXTRA_DEEP_LINK_INFO)));
    }

    private void setupAppTheme() {
        // Theme colours are strings given to Color.parseColor, which throws
        // IllegalArgumentException for a value it cannot parse. The status bar is coloured even
        // when there is no action bar.
        UIUtils.setStatusBarColor(this, Color.parseColor(mPresenter.getAppThemeModel().getColorPrimaryDark()));
        if (getSupportActionBar() == null) {
            return;
        }
        UIUtils.setToolBarBackground(getSupportActionBar(), this, Color.parseColor(mPresenter.getAppThemeModel().getColorToolBar()));
    }

    /**
     * Builds the five tab models in the POSITION_TAB order. Each model holds a label, the accent
     * colour, the default icon/text colour, an icon and an initial selected flag.
     */
    private void setupNavBarOptions() {
        String colorAccent = mPresenter.getAppThemeModel().getColorAccent();
        List<MultiJournalBottomNavOptionModel> bottomNavOptionModels = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvBottomNavOption.setLayoutManager(layoutManager);
        mRvBottomNavOption.setHasFixedSize(true);

        // The All Journals and Explore flags are opposites, so exactly one of them starts
        // highlighted: Explore when isNavigateToExploreSection is true, otherwise All Journals.
        bottomNavOptionModels.add(new MultiJournalBottomNavOptionModel(getString(R.string.title_all_journals),
                Color.parseColor(colorAccent),
                ContextCompat.getColor(getApplicationContext(), R.color.navigation_view_tabs_icon_text_default_color),
                R.drawable.ic_all_journals_24dp, !mPresenter.isNavigateToExploreSection()));
        bottomNavOptionModels.add(new MultiJournalBottomNavOptionModel(getString(R.string.title_search),
                Color.parseColor(colorAccent),
                ContextCompat.getColor(getApplicationContext(), R.color.navigation_view_tabs_icon_text_default_color),
                R.drawable.ic_search_24dp, false));
        bottomNavOptionModels.add(new MultiJournalBottomNavOptionModel(getString(R.string.title_explore),
                Color.parseColor(colorAccent),
                ContextCompat.getColor(getApplicationContext(), R.color.navigation_view_tabs_icon_text_default_color),
                R.drawable.ic_explore_24dp, mPresenter.isNavigateToExploreSection()));
        bottomNavOptionModels.add(new MultiJournalBottomNavOptionModel(getString(R.string.title_notes),
                Color.parseColor(colorAccent),
                ContextCompat.getColor(getApplicationContext(), R.color.navigation_view_tabs_icon_text_default_color),
                R.drawable.ic_notes_24dp, false));
        bottomNavOptionModels.add(new MultiJournalBottomNavOptionModel(getString(R.string.title_reading),
                Color.parseColor(colorAccent),
                ContextCompat.getColor(getApplicationContext(), R.color.navigation_view_tabs_icon_text_default_color),
                R.drawable.ic_reading_24dp, false));
        mRvBottomNavOption.setItemAnimator(new DefaultItemAnimator());
        UIUtils.removeItemAnimatorOfRecyclerView(mRvBottomNavOption);

        // Tab taps reach onItemSelected through the listener passed to the adapter here.
        mMultiJournalBottomNavRecyclerAdapter = new MultiJournalBottomNavRecyclerAdapter(bottomNavOptionModels,
                mOnMultiJournalBottomNavItemSelectedListener);
        mRvBottomNavOption.setAdapter(mMultiJournalBottomNavRecyclerAdapter);

    }

    /**
     * Sets the slide used as this window's exit transition when another activity is started; the
     * cast expects the transition resource to inflate to a Slide.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupWindowAnimations() {
        Slide slide = (Slide) TransitionInflater.from(this).inflateTransition(R.transition.activity_slide);
        getWindow().setExitTransition(slide);
    }

    /**
     * Config results are observed on the main thread because the handler touches views. This is
     * the only place in this activity that chooses the first tab: Explore for an Explore deep
     * link, All Journals otherwise. On error the failure is only logged.
     */
    private void loadConfigData() {
        mCompositeDisposable.add(
                mPresenter.getAppConfigData().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                                    mPresenter.setAppConfigModel(model);
                                    mPresenter.loadBannerAd(mLlBannerAdView);
                                    mPresenter.displayUpdateVersionDialog();
                                    handleUnreadAnnouncementsCount();
                                    // Guards the adapter, which setupNavBarOptions assigns in
                                    // onCreate.
                                    if (mMultiJournalBottomNavRecyclerAdapter != null) {
                                        mMultiJournalBottomNavRecyclerAdapter.onItemSelect(mPresenter.isNavigateToExploreSection() ?
                                                POSITION_TAB_EXPLORE : POSITION_TAB_MULTI_JOURNAL);
                                    }
                                }
                                , throwable -> {
                                    Log.e(getClass().getName(), "RxError on loadConfigData in " + getClass().getSimpleName()
                                            + " : " + throwable.getMessage(), throwable);
                                }
                        ));
    }

    /**
     * Called after config loads and again from onActivityResult. Both the success and the error
     * branch go on to handleRssBadge, so the Explore badge is always recomputed; after an error
     * the previously stored unread count stays in use.
     */
    public void handleUnreadAnnouncementsCount() {
        mCompositeDisposable.add(mPresenter.getUnreadAnnouncementCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countAnnouncement -> {
                            mPresenter.setUnreadAnnouncementCounts(countAnnouncement);
                            handleRssBadge();
                        }, throwable -> {
                            handleRssBadge();
                            Log.e(getClass().getName(), "RxError on handleUnreadAnnouncementsCount Call: " +
                                    throwable.getMessage(), throwable);
                        }
                ));
    }

    /**
     * Passes null and the toolbar menu-item colour to the base activity's download-badge setup;
     * onActivityResult runs it again.
     */
    private void setAppBaseActivityData() {
        setAppBaseActivityDataToDisplayDownloadBadge(null, mPresenter.getAppThemeModel().getColorToolBarMenuItem());
    }

    public void configureBrandingLogoInToolBar(ImageView squarePngImage) {
        ((JBSMApplication) getApplicationContext()).imageLoader.displayImage("drawable://" + R.drawable.ic_toolbar_branding, squarePngImage);
        squarePngImage.setContentDescription(getString(R.string.app_name));
    }

    /**
     * Disposing the composite stops pending Rx callbacks from touching this destroyed activity.
     * Analytics tracking is stopped before mPresenter is set to null, since the call needs the
     * presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        mPresenter.startAnalyticsTracking(false);
        mPresenter = null;
    }

    /**
     * Called through the foreground listener registered in onCreate. It returns early after
     * onDestroy, and otherwise runs the presenter's result handling with codes of -1 and null
     * data, without a real activity result.
     */
    @Override
    public void onApplicationForeground() {
        if (mPresenter == null) {
            return;
        }
        if (getSupportFragmentManager() == null) {
            return;
        }
        mPresenter.handleOnActivityResult(getSupportFragmentManager(), -1, -1, null);
    }

    /**
     * Example: the depth falls from 2 to 1 after Back, and the fragment now on top is a
     * GenericBaseFragment, so its screen analytics are sent again. A push from 1 to 2 sends
     * nothing here; in every case the new depth is stored.
     */
    private void handleBackStackChangesForAnalytics() {
        int currentStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (getLastStackedFragment() != null && getLastStackedFragment() instanceof GenericBaseFragment) {
            if (mLastStackCount > currentStackCount) {
                ((GenericBaseFragment) getLastStackedFragment()).onSendAnalyticsForScreen();
            }
        }
        mLastStackCount = currentStackCount;
    }

    /**
     * With a back stack it looks up the fragment whose tag equals the top entry's name; this works
     * because switchFragment uses the same string for the fragment tag and the back-stack name.
     * With an empty stack it returns the root fragment in the container, or null if none has been
     * added yet.
     */
    private Fragment getLastStackedFragment() {
        Fragment lastStackedFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            lastStackedFragment = supportFragmentManager.findFragmentByTag(
                    supportFragmentManager.getBackStackEntryAt(
                            supportFragmentManager.getBackStackEntryCount() - 1).getName());
        } else {
            lastStackedFragment = supportFragmentManager.findFragmentById(R.id.containerMultiJournal);
        }
        return lastStackedFragment;
    }

    /**
     * The badge shows when either source has content; for example, 0 unread announcements and an
     * RSS flag of true still show it.
     */
    private void displayExploreBadge() {
        if (mMultiJournalBottomNavRecyclerAdapter == null) {
            return;
        }

        if (mPresenter.getUnreadAnnouncementCounts() > 0 || mPresenter.isDisplayRssBadge()) {
            mMultiJournalBottomNavRecyclerAdapter.updateBadge(POSITION_TAB_EXPLORE, true);
        } else {
            mMultiJournalBottomNavRecyclerAdapter.updateBadge(POSITION_TAB_EXPLORE, false);
        }
    }

    /**
     * Cases: no RSS rows and 3 alerts asks the presenter to update the database and shows the
     * badge. No RSS rows and 0 alerts shows no badge. Existing rows show the badge whatever the
     * alert count. An error clears the flag, and the badge is always recomputed.
     */
    private void checkRssEntriesAvailableInDb(int alertCount) {
        mCompositeDisposable.add(mPresenter.isRssEntriesAvailable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRssDbAvailable -> {
                    if (!isRssDbAvailable && alertCount > 0) {
                        mPresenter.updateRssEntriesInDb(alertCount > 0 ? true : false);
                        isRssDbAvailable = true;
                    }

                    mPresenter.setDisplayRssBadge(isRssDbAvailable);
                    displayExploreBadge();
                }, throwable -> {
                    mPresenter.setDisplayRssBadge(false);
                    displayExploreBadge();
                    Log.e(getClass().getName(), "RxError on checkRssEntriesAvailableInDb Call: " +
                            throwable.getMessage(), throwable);
                }
            )
        );
    }

    /**
     * Offline, the badge is recomputed from the state already stored, without a fetch. Online,
     * alerts are fetched on the io scheduler and handled on the main thread. A failed fetch passes
     * 0 alerts, so only the database check decides the flag.
     */
    private void handleRssBadge() {
        if (!AppUtils.checkNetwork(getApplicationContext())) {
            displayExploreBadge();
            return;
        }

        mCompositeDisposable.add(mPresenter.callMedicalAlertsForBadge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alertList -> {
                    checkRssEntriesAvailableInDb(alertList.size());
                }, throwable -> {
                                checkRssEntriesAvailableInDb(0);
                                Log.e(getClass().getName(), "RxError on handleRssBadge Call: " +
                                        throwable.getMessage(), throwable);
                            }
                        )
        );
    }

    /**
     * Pushes a screen over the current top. The old top is hidden, not removed, so its state is
     * kept and Back reveals it again. When no current fragment is found, the method returns before
     * committing and the new screen is not shown. setReorderingAllowed is used from API 26 and
     * setAllowOptimization below it.
     */
    private void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragmentTransaction.setReorderingAllowed(true);
        } else {
            fragmentTransaction.setAllowOptimization(true);
        }

        Fragment fragmentToHide = getLastStackedFragment();
        if (fragmentToHide == null) {
            return;
        }
        fragmentTransaction.hide(fragmentToHide);
        fragmentTransaction.add(R.id.containerMultiJournal, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Popping inclusively from the first entry removes every pushed screen.
     * executePendingTransactions runs that pop at once, so the replace below acts on the container
     * after the pop. The replace is not added to the back stack, so the tab's root fragment
     * becomes the bottom screen.
     */
    private void switchFragmentWithClearBackStack(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().
                    getBackStackEntryAt(0);
            getSupportFragmentManager().popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().executePendingTransactions();
        }
        fragmentManager.beginTransaction().replace(R.id.containerMultiJournal, fragment, tag).commit();
    }

    /**
     * Runs when the journal or article activities return. It refreshes the tab rows, the
     * announcement and RSS badges and the download-badge data, then lets the presenter handle the
     * result against the fragment manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager() == null) {
            return;
        }
        if (mMultiJournalBottomNavRecyclerAdapter != null) {
            mMultiJournalBottomNavRecyclerAdapter.notifyDataSetChanged();
        }
        handleUnreadAnnouncementsCount();
        setAppBaseActivityData();
        mPresenter.handleOnActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    /**
     * The presenter handles Back before the default behaviour pops a pushed screen or finishes the
     * activity; after onDestroy only the default runs.
     */
    @Override
    public void onBackPressed() {
        if (mPresenter != null) {
            mPresenter.handleBackPress(this);
        }
        super.onBackPressed();
    }

    /**
     * The journal screen is started for a result, so closing it reaches onActivityResult and
     * refreshes the badges.
     */
    @Override
    public void onJournalSelected(View journalViewItem, String journalId) {
        Intent journalScreenIntent = new Intent(this, JournalHomeScreenActivity.class);
        JournalNavigationModel journalNavigationModel = new JournalNavigationModel(
                journalId);
        journalScreenIntent.putExtra(getString(R.string.EXTRA_JOURNAL_NAVIGATION_MODEL), journalNavigationModel);
        getString(R.string.title_journal);
        startActivityForResult(journalScreenIntent, getResources().getInteger(R.integer.REQUEST_JOURNAL_SCREEN));
    }

    /**
     * Support, FAQ, notifications, terms, usage, feedback, announcements, RSS and detail screens
     * are all pushed with switchFragment, so Back returns to the screen beneath.
     */
    @Override
    public void onOpenSupportFragment(View view) {
        switchFragment(SupportFragment.newInstance(), SupportFragment.class.getSimpleName());
    }

    @Override
    public void onOpenFaqFragment(View view) {
        switchFragment(FaqFragment.newInstance(), FaqFragment.class.getSimpleName());
    }

    @Override
    public void onOpenPushNotificationsFragment(View view) {
        switchFragment(PushNotificationsFragment.newInstance(null, null), PushNotificationsFragment.class.getSimpleName());
    }

    @Override
    public void onOpenTermsAndConditionsFragment(View view) {
        switchFragment(TermsAndConditionsFragment.newInstance(), TermsAndConditionsFragment.class.getSimpleName());
    }

    /**
     * Builds the transfer model from the article's ISSN, issue PII and id plus the issue list, and
     * starts the article screen for a result without a shared-element transition.
     */
    @Override
    public void onOpenArticleDetail(View view, int articleType, String issueYear, ArticleInfo articleInfo, List<String> issueList) {
        ArticleDetailTransferModel articleDetailTransferModel =
                new ArticleDetailTransferModel(2,
                        articleType, issueYear, articleInfo.getJournalISSN(), articleInfo.getIssuePII(),
                        articleInfo.getArticleInfoId(), issueList);
        Intent articleDetailsIntent = new Intent(this, ArticleDetailActivity.class);
        articleDetailsIntent.putExtra(getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL), articleDetailTransferModel);
        startActivityForResult(articleDetailsIntent, getResources().getInteger(R.integer.REQUEST_CODE_ARTICLE_DETAILS));
    }

    /**
     * Unlike the other overload, this one animates the tapped view into the article screen as a
     * shared element. The target view needs the same transition name string.
     */
    @Override
    public void onOpenArticleDetail(View view, ArticleDetailTransferModel articleDetailTransferModel) {
        Intent articleDetailsIntent = new Intent(this, ArticleDetailActivity.class);
        articleDetailsIntent.putExtra(getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL), articleDetailTransferModel);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(this, view, getString(R.string.transition_string_article));
        ActivityCompat.startActivityForResult(this, articleDetailsIntent,
                getResources().getInteger(R.integer.REQUEST_CODE_ARTICLE_DETAILS), options.toBundle());
    }

    @Override
    public void onOpenUsageFragment(View view) {
        switchFragment(MultiJournalUsageFragment.newInstance(null), MultiJournalUsageFragment.class.getSimpleName());
    }

    @Override
    public void onOpenFeedbackFragment(View view) {
        switchFragment(FeedbackFragment.newInstance(null, null), FeedbackFragment.class.getSimpleName());
    }

    @Override
    public void onOpenAnnouncementsFragment(View view) {
        switchFragment(AnnouncementsFragment.newInstance(null, null), AnnouncementsFragment.class.getSimpleName());
    }

    @Override
    public void onOpenRssFragment(View view) {
        switchFragment(MultiJournalRssFragment.newInstance(), MultiJournalRssFragment.class.getSimpleName());
    }

    /**
     * Only the title and text are taken from the bean; the last two arguments are passed as empty
     * strings.
     */
    @Override
    public void onAnnouncementOpened(AnnouncementBean announcementBean) {
        switchFragment(SingleAnnouncementFragment.newInstance(announcementBean.getAnnouncementTitle(),
                announcementBean.getAnnouncementText(), StringUtils.EMPTY, StringUtils.EMPTY),
                SingleAnnouncementFragment.class.getSimpleName());
    }

    @Override
    public void onRssFeedSelected(View view, RssFeedInfo rssFeedInfo) {
        switchFragment(RssFeedFragment.newInstance(rssFeedInfo.getFeedId(), null, null, rssFeedInfo.getRssFeedTitle()),
                RssFeedFragment.class.getSimpleName());
    }

    @Override
    public void onMediaFeedSelected(ArrayList<MedicalAlertMediaModel> mediaFeedInforModel, String feedTitle, MedicalAlertType
            mediaAlertType) {
        switchFragment(MedicalAlertMediaListFragment.newInstance(mediaAlertType, mediaFeedInforModel, feedTitle, null, null),
                MedicalAlertMediaListFragment.class.getSimpleName());
    }

    @Override
    public void onOpenIssuesUsageFragment(View view, JournalSizeBean journalSizeBean) {
        switchFragment(IssuesUsageFragment.newInstance(journalSizeBean.getJournalId(),
                journalSizeBean.getJournalName(), journalSizeBean.getJournalIssn()), IssuesUsageFragment.class.getSimpleName());
    }

    /**
     * Full-screen video hides the bottom bar, the close button and the action bar, and leaving
     * full screen restores them. Nothing changes when no action bar is set.
     */
    @Override
    public void onVideoRssFullScreen(boolean isFullScreen) {
        if (getSupportActionBar() != null) {
            mBottomOptionContainer.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            mCloseButton.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            if (isFullScreen) {
                getSupportActionBar().hide();
            } else {
                getSupportActionBar().show();
            }
        }
    }

    /**
     * Opens the same issue-usage screen, with the same arguments, as onOpenIssuesUsageFragment.
     */
    @Override
    public void onIssueUsageScreenOpened(View view, JournalSizeBean journalSizeBean) {
        switchFragment(IssuesUsageFragment.newInstance(journalSizeBean.getJournalId(),
                journalSizeBean.getJournalName(), journalSizeBean.getJournalIssn()), IssuesUsageFragment.class.getSimpleName());
    }

    @Override
    public void onJournalUsageScreenOpened(View view, JournalSizeBean journalSizeBean) {
        switchFragment(SingleJournalUsageFragment.newInstance(
                journalSizeBean.getJournalId(), journalSizeBean.getJournalName(), journalSizeBean.getJournalIssn()),
                SingleJournalUsageFragment.class.getSimpleName());
    }

    /**
     * Used when Explore is reselected. It returns when nothing is pushed, when Explore is already
     * on top, or when the first entry has no name. Otherwise it pops every entry, first one
     * included, which uncovers the Explore root fragment.
     */
    private void clearBackStackUpToExploreFragment() {

        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            return;
        }

        Fragment lastAddedFragment = getLastStackedFragment();
        if (lastAddedFragment == null) {
            return;
        }

        if (lastAddedFragment instanceof ExploreMultiJournalFragment) {
            return;
        }

        FragmentManager.BackStackEntry entry = getSupportFragmentManager().
                getBackStackEntryAt(0);
        if (entry == null) {
            return;
        }

        if (StringUtils.isBlank(entry.getName())) {
            return;
        }

        getSupportFragmentManager().popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Forwards deep-link clearing to the presenter and does nothing once onDestroy has cleared
     * mPresenter.
     */
    public void clearDeepLinkData(Intent data) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.clearDeepLinkData(data);
    }

    /**
     * GONE also frees the space the banner took in the layout, while VISIBLE restores it.
     */
    public void hideBannerAd(boolean hide) {
        mLlBannerAdView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Lays content out full-screen and hides both bars. With SYSTEM_UI_FLAG_IMMERSIVE, an edge
     * swipe brings the bars back and clears the hide flags.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // Do not allow system UI changes to affect our layout.
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // Expand the window content to full screen, behind system bars.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // Lay out as if the navigation bar were hidden.
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide the status bar.
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide the nav bar.
                | View.SYSTEM_UI_FLAG_IMMERSIVE); // Keep the bars hidden while the user interacts.
    }

    /**
     * Keeps the three layout flags used by hideSystemUI and drops only the hide flags, so content
     * keeps its position when the bars return.
     */
    public void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // Do not allow system UI changes to affect our layout.
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // Expand the window content to full screen, behind system bars.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION); // Lay out as if the navigation bar were hidden.
    }
}
