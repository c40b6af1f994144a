/*
 * Fetches medical alerts from the content service on an IO thread and inserts each one as a row of
 * the feed-entries table under the medical-alerts feed id. Nothing waits for the result: the
 * single is turned into a completable and given an observer that ignores both completion and
 * errors.
 */
package com.valronor.stmj.jat.newsstand.bm.utils;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;

import io.reactivex.schedulers.Schedulers;

/**
 * Server calls made outside a single screen.
 */
public class ApiUtils {

    /**
     * The feed_id that every inserted alert row gets, so readers of the feed table can pick the
     * alerts out.
     */
    public static final String FEED_ID_MEDICAL_ALERTS = "medical_alerts";

    /**
     * Calls made each time the app comes to the foreground: the medical alerts are fetched and
     * stored as entries of the medical-alerts feed.
     */
    public static void callAppForegroundApis(Context context) {
        ContentServiceFactory.getContentService(context).getMedicalAlerts()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(alerts -> {
                    Gson gson = new Gson();
                    for (MedicalAlertModel alert : alerts) {
                        ContentValues values = new ContentValues();
                        values.put("entry_id", alert.getId());
                        values.put("feed_id", FEED_ID_MEDICAL_ALERTS);
                        values.put("title", alert.getTitle());
                        values.put("link", alert.getLink());
                        values.put("description", alert.getDescription());
                        values.put("date", alert.getDate());
                        values.put("alert_type", alert.getType());
                        // The media list is stored as its Gson JSON text in a single column; one
                        // Gson instance serves every alert of the batch.
                        values.put("media", gson.toJson(alert.getMedia()));
                        context.getContentResolver().insert(JBSMContract.FeedEntriesTable.CONTENT_URI, values);
                    }
                })
                .ignoreElement()
                .subscribe(AppUtils.getEmptyObserver());
    }
}
