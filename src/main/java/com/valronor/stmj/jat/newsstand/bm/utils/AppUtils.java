/*
 * Stateless static helpers for device checks and fire-and-forget Rx work: tablet detection by
 * smallest screen width, the choice of issue date, portrait locking, the storage-permission check,
 * a connectivity check and an observer that discards every outcome. None of them keep state, so
 * they can be called in any order.
 */
package com.valronor.stmj.jat.newsstand.bm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /**
     * Smallest width in dp at or above which a device counts as a tablet; smallestScreenWidthDp
     * does not change with rotation.
     */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    /**
     * Tablets show the full release date; phones show the abbreviated one when there is one.
     */
    public static String getIssueDate(boolean isTablet, String releaseDateAbbrDisplay, String releaseDateDisplay) {
        // For example, a phone given a blank abbreviation falls back to the full display date.
        return isTablet || StringUtils.isBlank(releaseDateAbbrDisplay) ? releaseDateDisplay : releaseDateAbbrDisplay;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static void setPortraitMode(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isPermissionGrantedForExternalStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so null is treated as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * An observer for fire-and-forget work whose outcome nobody waits for.
     */
    public static CompletableObserver getEmptyObserver() {
        return new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            // Errors are swallowed, so a failed call leaves no trace.
            @Override
            public void onError(Throwable e) {
            }
        };
    }
}
