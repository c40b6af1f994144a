/*
 * Holds one alert's fields as strings plus its list of media items, exposed only through getters.
 * No constructor or setter here assigns them, so any field is null unless filled from outside.
 */
package com.valronor.stmj.jat.newsstand.bm.medicalalerts.model;

import java.util.List;

/**
 * A medical alert as the content server sends it.
 */
public class MedicalAlertModel {

    private String id;
    private String title;
    private String description;
    private String link;
    private String date;
    /**
     * Kept as raw text, not as a MedicalAlertType.
     */
    private String type;
    private List<MedicalAlertMediaModel> media;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public List<MedicalAlertMediaModel> getMedia() {
        return media;
    }
}
