package com.valronor.stmj.jat.newsstand.bm.api.content;

import com.valronor.stmj.jat.newsstand.bm.bean.model.response.AppDataResponseBean;
import com.valronor.stmj.jat.newsstand.bm.medicalalerts.model.MedicalAlertModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The content server's API.
 */
public interface ContentService {

    @GET("app/metadata")
    Single<AppDataResponseBean> getAppMetadata();

    @GET("medicalalerts")
    Single<List<MedicalAlertModel>> getMedicalAlerts();
}
