/*
 * Keeps one Retrofit-backed ContentService, built on the first request with the base URL from
 * string resources, a Gson converter and an RxJava 2 call adapter, plus one shared
 * AppMetadataService created when the class loads.
 */
package com.valronor.stmj.jat.newsstand.bm.api.content;

import android.content.Context;

import com.valronor.stmj.jat.newsstand.bm.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the content server's API and the services built on it.
 */
public class ContentServiceFactory {

    private static final AppMetadataService APP_METADATA_SERVICE = new AppMetadataService();
    private static ContentService sContentService;

    /**
     * synchronized makes concurrent first calls build the service only once. Later calls reuse it
     * and ignore their Context, which is read just for the base URL on that first call.
     */
    public static synchronized ContentService getContentService(Context context) {
        if (sContentService == null) {
            sContentService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.content_server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ContentService.class);
        }
        return sContentService;
    }

    public static AppMetadataService getAppMetadataService() {
        return APP_METADATA_SERVICE;
    }
}
