/*
 * Backs the home activity with data reads and a few actions. The theme is read synchronously in
 * the constructor and never changes afterwards. The app config, the unread announcement count and
 * the RSS flag come as Singles subscribed on the io scheduler, and medical alerts come from the
 * content service; the activity stores the results back through the setters. The banner, the
 * update dialog and the deep link checks read those stored fields, so setAppConfigModel must run
 * before loadBannerAd or displayUpdateVersionDialog.
 */
package com.valronor.stmj.jat.newsstand.bm.multijournal.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.analytics.AnalyticsManager;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.app.AppConfigModel;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.deeplink.bean.DeepLinkInfoModel;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;
import com.valronor.stmj.jat.newsstand.bm.theme.model.ThemeModel;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.UIUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * The home screen's data and decisions: theme and config from the journal DB, the banner ad, the
 * update dialog, the Explore badge's sources, the deep link and analytics.
 */
public class MultiJournalPresenter {

    /**
     * Keys of rows in the config table; the same RSS key is used for reading and writing.
     */
    private static final String CONFIG_KEY_APP_CONFIG = "app_config";
    private static final String CONFIG_KEY_RSS_ENTRIES = "rss_entries_available";

    private final MultiJournalHomeScreenActivity mActivity;
    private final ThemeModel mAppThemeModel;
    private AppConfigModel mAppConfigModel;
    private DeepLinkInfoModel mDeepLinkInfoModel;
    private int mUnreadAnnouncementCounts;
    private boolean mDisplayRssBadge;

    public MultiJournalPresenter(MultiJournalHomeScreenActivity activity) {
        mActivity = activity;
        // No scheduler is set, so blockingGet runs the theme query on the thread that builds the
        // presenter and waits for it.
        mAppThemeModel = getAppThemeData().blockingGet();
    }

    private Single<ThemeModel> getAppThemeData() {
        return Single.fromCallable(() -> {
            try (Cursor cursor = mActivity.getContentResolver().query(JBSMContract.AppThemeTable.CONTENT_URI,
                    new String[]{"color_primary", "color_primary_dark", "color_accent"}, null, null, null)) {
                // An empty theme table falls back to the no-argument ThemeModel.
                return cursor.moveToFirst() ? new ThemeModel(cursor.getString(0), cursor.getString(1), cursor.getString(2))
                        : new ThemeModel();
            }
        });
    }

    /**
     * The stored app config; an error when none is stored yet.
     */
    public Single<AppConfigModel> getAppConfigData() {
        // With no row stored, fromJson gets null and returns null, and the Single turns that into
        // the error.
        return Single.fromCallable(() -> new Gson().fromJson(getConfigValue(CONFIG_KEY_APP_CONFIG), AppConfigModel.class))
                .subscribeOn(Schedulers.io());
    }

    private String getConfigValue(String key) {
        try (Cursor cursor = mActivity.getContentResolver().query(JBSMContract.ConfigTable.CONTENT_URI,
                new String[]{"config_value"}, "config_key=?", new String[]{key}, null)) {
            // Only the first row for the key is read; returns null when none exists.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Reads mAppConfigModel, so the config must already be set; tablets get the tablet banner and
     * all other devices the phone banner.
     */
    public void loadBannerAd(LinearLayout container) {
        UIUtils.showBannerAd(container, AppUtils.isTablet(mActivity) ? mAppConfigModel.getAdTabletPortraitBannerAd()
                : mAppConfigModel.getAdPhonePortraitBannerAd());
    }

    public void displayUpdateVersionDialog() {
        String appVersion;
        try {
            // If the app's own package info cannot be found, no dialog is shown.
            appVersion = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // A blank update version, or one not newer than the installed version, shows no dialog.
        if (StringUtils.isBlank(mAppConfigModel.getUpdateVersion()) || !isNewer(mAppConfigModel.getUpdateVersion(), appVersion)) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mAppConfigModel.getUpdateTitle())
                .setMessage(mAppConfigModel.getUpdateDesc())
                .setPositiveButton(R.string.text_update, (dialog, which) -> mActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(mAppConfigModel.getUpdateLink()))))
                .setNegativeButton(R.string.text_later, null)
                .show();
    }

    /**
     * Compares dotted version numbers part by part, a missing part counting as 0.
     */
    private static boolean isNewer(String version, String appVersion) {
        // The dot is escaped because split takes a regular expression.
        String[] parts = version.split("\\.");
        String[] appParts = appVersion.split("\\.");
        for (int i = 0; i < Math.max(parts.length, appParts.length); i++) {
            // For example, 2.10 against 2.9 gives 0 on the first part and 10 - 9 = 1 on the
            // second, so the result is true. A non-numeric part counts as 0 through
            // NumberUtils.toInt.
            int diff = NumberUtils.toInt(i < parts.length ? parts[i] : "0") - NumberUtils.toInt(i < appParts.length ? appParts[i] : "0");
            if (diff != 0) {
                return diff > 0;
            }
        }
        // Equal versions, such as 3.1 and 3.1.0, are not newer.
        return false;
    }

    public Single<Integer> getUnreadAnnouncementCount() {
        return Single.fromCallable(() -> {
            try (Cursor cursor = mActivity.getContentResolver().query(JBSMContract.AnnouncementsTable.CONTENT_URI,
                    new String[]{"announcement_id"}, "is_read=?", new String[]{"0"}, null)) {
                // The number of announcement rows with is_read equal to 0.
                return cursor.getCount();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Whether new RSS content is flagged for the Explore badge.
     */
    public Single<Boolean> isRssEntriesAvailable() {
        // parseBoolean gives true only for the text true, ignoring case, so a missing row reads as
        // false.
        return Single.fromCallable(() -> Boolean.parseBoolean(getConfigValue(CONFIG_KEY_RSS_ENTRIES)))
                .subscribeOn(Schedulers.io());
    }

    public void updateRssEntriesInDb(boolean available) {
        Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("config_key", CONFIG_KEY_RSS_ENTRIES);
            // Stored as the text true or false, the form isRssEntriesAvailable parses back.
            values.put("config_value", String.valueOf(available));
            mActivity.getContentResolver().insert(JBSMContract.ConfigTable.CONTENT_URI, values);
        }).subscribeOn(Schedulers.io()).subscribe(AppUtils.getEmptyObserver());
    }

    public Single<List<MedicalAlertModel>> callMedicalAlertsForBadge() {
        // Returns the service's Single unchanged; no scheduler is applied here.
        return ContentServiceFactory.getContentService(mActivity).getMedicalAlerts();
    }

    public void handleOnActivityResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
        // Every fragment in the manager gets every result, so each one must check the request code
        // itself.
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back from a full-screen video brings the bars back.
     */
    public void handleBackPress(MultiJournalHomeScreenActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        // A hidden action bar is taken as the sign that full-screen video is showing; otherwise
        // this does nothing.
        if (actionBar != null && !actionBar.isShowing()) {
            activity.onVideoRssFullScreen(false);
            activity.showSystemUI();
        }
    }

    public void clearDeepLinkData(Intent data) {
        // Removes the extra from the given intent and clears the stored model, so a later read of
        // the same intent finds no deep link.
        data.removeExtra(mActivity.getString(R.string.EXTRA_DEEP_LINK_INFO));
        mDeepLinkInfoModel = null;
    }

    public boolean isNavigateToExploreSection() {
        // Any stored deep link sends the home screen to the Explore section.
        return mDeepLinkInfoModel != null;
    }

    public void startAnalyticsTracking(boolean start) {
        AnalyticsManager.getInstance().setTracking(start);
    }

    public void sendAnalyticsExploreSection(Context context) {
        // Sends the Explore title string as the event.
        AnalyticsManager.getInstance().trackEvent(context.getString(R.string.title_explore));
    }

    public ThemeModel getAppThemeModel() {
        return mAppThemeModel;
    }

    public AppConfigModel getAppConfigModel() {
        return mAppConfigModel;
    }

    public void setAppConfigModel(AppConfigModel appConfigModel) {
        mAppConfigModel = appConfigModel;
    }

    public DeepLinkInfoModel getDeepLinkInfoModel() {
        return mDeepLinkInfoModel;
    }

    public void setDeepLinkInfoModel(DeepLinkInfoModel deepLinkInfoModel) {
        mDeepLinkInfoModel = deepLinkInfoModel;
    }

    public int getUnreadAnnouncementCounts() {
        return mUnreadAnnouncementCounts;
    }

    public void setUnreadAnnouncementCounts(int unreadAnnouncementCounts) {
        mUnreadAnnouncementCounts = unreadAnnouncementCounts;
    }

    public boolean isDisplayRssBadge() {
        return mDisplayRssBadge;
    }

    public void setDisplayRssBadge(boolean displayRssBadge) {
        mDisplayRssBadge = displayRssBadge;
    }
}
