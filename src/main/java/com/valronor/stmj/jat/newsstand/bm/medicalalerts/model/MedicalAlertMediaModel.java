package com.valronor.stmj.jat.newsstand.bm.medicalalerts.model;

import java.io.Serializable;

/**
 * One video or audio item of a medical alert.
 */
public class MedicalAlertMediaModel implements Serializable {

    private String title;
    private String url;
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
