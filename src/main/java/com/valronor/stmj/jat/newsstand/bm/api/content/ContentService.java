/*
 * Retrofit interface for the content server, with paths relative to the base URL that
 * ContentServiceFactory supplies. Each call returns an RxJava Single: Gson parses the metadata and
 * medical alerts from JSON, while full text and PDF come back as a raw ResponseBody.
 */
package com.valronor.stmj.jat.newsstand.bm.api.content;

import com.valronor.stmj.jat.newsstand.bm.bean.model.response.AppDataResponseBean;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The content server's API.
 */
public interface ContentService {

    @GET("app/metadata")
    Single<AppDataResponseBean> getAppMetadata();

    @GET("medicalalerts")
    Single<List<MedicalAlertModel>> getMedicalAlerts();

    /**
     * Retrofit URL-encodes articleInfoId into this path segment.
     */
    @GET("articles/{articleInfoId}/fulltext.html")
    Single<ResponseBody> getArticleFullText(@Path("articleInfoId") String articleInfoId);

    @GET("articles/{articleInfoId}/article.pdf")
    Single<ResponseBody> getArticlePdf(@Path("articleInfoId") String articleInfoId);
}
