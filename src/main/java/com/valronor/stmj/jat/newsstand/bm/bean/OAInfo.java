/*
 * Plain mutable holder of open-access fields, each starting at null or 0 until its setter runs.
 * AppDataResponseBean.OpenAccess extends it with a key, and six of the fields match columns of
 * DBHelper's open_access table.
 */
package com.valronor.stmj.jat.newsstand.bm.bean;

/**
 * Open-access record of a journal (by ISSN), an issue (by PII) or an article (by article id).
 */
public class OAInfo {

    /**
     * An int that is 0 when unset, as open_access.oa_identifier also defaults to 0.
     */
    private int oaIdentifier;
    /**
     * Kept as the received text; nothing here parses it as a date.
     */
    private String oaSinceDate;
    private String oaStatusArchive;
    private String oaStatusDisplay;
    private String oaDisplaySponsorName;
    private String oaDisplayLicense;
    /**
     * No open_access column holds this; the article table's oa_info_html column is the one with
     * the matching name.
     */
    private String oaInfoHtml;

    public int getOaIdentifier() {
        return oaIdentifier;
    }

    public void setOaIdentifier(int oaIdentifier) {
        this.oaIdentifier = oaIdentifier;
    }

    public String getOaSinceDate() {
        return oaSinceDate;
    }

    public void setOaSinceDate(String oaSinceDate) {
        this.oaSinceDate = oaSinceDate;
    }

    public String getOaStatusArchive() {
        return oaStatusArchive;
    }

    public void setOaStatusArchive(String oaStatusArchive) {
        this.oaStatusArchive = oaStatusArchive;
    }

    public String getOaStatusDisplay() {
        return oaStatusDisplay;
    }

    public void setOaStatusDisplay(String oaStatusDisplay) {
        this.oaStatusDisplay = oaStatusDisplay;
    }

    public String getOaDisplaySponsorName() {
        return oaDisplaySponsorName;
    }

    public void setOaDisplaySponsorName(String oaDisplaySponsorName) {
        this.oaDisplaySponsorName = oaDisplaySponsorName;
    }

    public String getOaDisplayLicense() {
        return oaDisplayLicense;
    }

    public void setOaDisplayLicense(String oaDisplayLicense) {
        this.oaDisplayLicense = oaDisplayLicense;
    }

    public String getOaInfoHtml() {
        return oaInfoHtml;
    }

    public void setOaInfoHtml(String oaInfoHtml) {
        this.oaInfoHtml = oaInfoHtml;
    }
}
