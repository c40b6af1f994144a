/*
 * Mutable holder for one article as lists show it: each field starts at its Java default (null,
 * false or 0) and is set through its setter. Several fields follow the type of a column in
 * DBHelper's article table rather than a display type, such as int flags for the INTEGER columns
 * and a String bookmark flag for the TEXT is_bookmarked column. The open-access data is split into
 * an OAInfo reference, a separate visibility flag and two int identifiers.
 */
package com.valronor.stmj.jat.newsstand.bm.bean;

/**
 * One article as lists and search results show it.
 */
public class ArticleInfo {

    /**
     * Same text key as the article table's UNIQUE article_info_id column.
     */
    private String articleInfoId;
    private String title;
    private String authors;
    private String releaseDateDisplay;
    private String issueDate;
    private String issueNo;
    private String issueVol;
    private String journalName;
    /**
     * A String, not a boolean, matching is_bookmarked, which DBHelper declares as TEXT with
     * default '0'.
     */
    private String articleBookmarked;
    private String issuePII;
    /**
     * Boolean form of the article table's article_in_press column, which holds 0 or 1.
     */
    private boolean aip;
    private String videoCount;
    private boolean articleDownloaded;
    private String audioCount;
    private int notesCount;
    /**
     * Kept as a String although AppDataResponseBean gives journal ids as ints, so those values
     * must be converted before they are set here.
     */
    private String journalId;
    private String journalISSN;
    private int downloadStatus;
    /**
     * This int flag and the similar ones below follow INTEGER columns of the article table that
     * default to 0; here an unset flag is also 0.
     */
    private int isAbstractPresent;
    /**
     * Held beside releaseDateDisplay, and this class does no conversion between the two.
     */
    private String releaseDate;
    private String pageRange;
    private int isAbstractDownloaded;
    private int absSupplPresent;
    private int hasAbstractImage;
    /**
     * Null until setOaInfo is called; the setter and getter pass the same reference, so changes
     * made through the returned object show here.
     */
    private OAInfo oaInfo;
    /**
     * Not derived from oaInfo: setting one leaves the other unchanged.
     */
    private boolean oaVisible;
    /**
     * Same int type as OAInfo.getOaIdentifier but stored apart from oaInfo, so the two values can
     * differ.
     */
    private int issueOaIdentifier;
    private int journalOaIdentifier;

    public String getArticleInfoId() {
        return articleInfoId;
    }

    public void setArticleInfoId(String articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getReleaseDateDisplay() {
        return releaseDateDisplay;
    }

    public void setReleaseDateDisplay(String releaseDateDisplay) {
        this.releaseDateDisplay = releaseDateDisplay;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public void setIssueVol(String issueVol) {
        this.issueVol = issueVol;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

    public void setArticleBookmarked(String articleBookmarked) {
        this.articleBookmarked = articleBookmarked;
    }

    public String getIssuePII() {
        return issuePII;
    }

    public void setIssuePII(String issuePII) {
        this.issuePII = issuePII;
    }

    public boolean isAip() {
        return aip;
    }

    public void setAip(boolean aip) {
        this.aip = aip;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setArticleDownloaded(boolean articleDownloaded) {
        this.articleDownloaded = articleDownloaded;
    }

    public void setAudioCount(String audioCount) {
        this.audioCount = audioCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public String getJournalId() {
        return journalId;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public String getJournalISSN() {
        return journalISSN;
    }

    public void setJournalISSN(String journalISSN) {
        this.journalISSN = journalISSN;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setIsAbstractPresent(int isAbstractPresent) {
        this.isAbstractPresent = isAbstractPresent;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setPageRange(String pageRange) {
        this.pageRange = pageRange;
    }

    public void setIsAbstractDownloaded(int isAbstractDownloaded) {
        this.isAbstractDownloaded = isAbstractDownloaded;
    }

    public void setAbsSupplPresent(int absSupplPresent) {
        this.absSupplPresent = absSupplPresent;
    }

    public void setHasAbstractImage(int hasAbstractImage) {
        this.hasAbstractImage = hasAbstractImage;
    }

    public OAInfo getOaInfo() {
        return oaInfo;
    }

    public void setOaInfo(OAInfo oaInfo) {
        this.oaInfo = oaInfo;
    }

    public boolean isOAVisible() {
        return oaVisible;
    }

    public void setOAVisible(boolean oaVisible) {
        this.oaVisible = oaVisible;
    }

    public void setIssueOaIdentifier(int issueOaIdentifier) {
        this.issueOaIdentifier = issueOaIdentifier;
    }

    public void setJournalOaIdentifier(int journalOaIdentifier) {
        this.journalOaIdentifier = journalOaIdentifier;
    }
}
