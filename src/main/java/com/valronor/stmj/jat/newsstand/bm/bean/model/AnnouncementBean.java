package com.valronor.stmj.jat.newsstand.bm.bean.model;

/**
 * One stored announcement.
 */
public class AnnouncementBean {
    private final String announcementId;
    private final String announcementTitle;
    private final String announcementText;
    private final String announcementDate;
    private final boolean read;

    public AnnouncementBean(String announcementId, String announcementTitle, String announcementText,
                            String announcementDate, boolean read) {
        this.announcementId = announcementId;
        this.announcementTitle = announcementTitle;
        this.announcementText = announcementText;
        this.announcementDate = announcementDate;
        this.read = read;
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

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public boolean isRead() {
        return read;
    }
}
