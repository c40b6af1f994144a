package com.valronor.stmj.jat.newsstand.bm.medicalalerts.model;

/**
 * One video or audio item of a medical alert.
 */
public class MedicalAlertMediaModel implements java.io.Serializable {

    /**
     * Serializable, so an ArrayList of these, as onMediaFeedSelected takes, can be put in a
     * Bundle.
     */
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
