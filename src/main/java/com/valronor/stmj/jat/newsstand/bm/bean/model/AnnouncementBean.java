/*
 * Immutable holder of one announcement: the constructor sets all three strings once and the
 * getters only read them.
 */
package com.valronor.stmj.jat.newsstand.bm.bean.model;

/**
 * One stored announcement.
 */
public class AnnouncementBean {
    private final String announcementId;
    private final String announcementTitle;
    private final String announcementText;

    /**
     * Stores the values as given, nulls included, with no checks.
     */
    public AnnouncementBean(String announcementId, String announcementTitle, String announcementText) {
        this.announcementId = announcementId;
        this.announcementTitle = announcementTitle;
        this.announcementText = announcementText;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAnnouncementText() {
        return announcementText;
    }
}
