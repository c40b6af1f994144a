/*
 * Carries one journal's identity and display attributes plus one issue's identifiers, so they can
 * be passed between Android components as a Parcelable. Values come in through the full
 * constructor or through the setters. writeToParcel flattens nine values in a fixed order, and
 * CREATOR rebuilds an instance through the private Parcel constructor, which must read in that
 * same order. The bookmark and notes filter flags are reached only through their setters and
 * getters, with no constructor parameter.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TocTransferModel implements Parcelable {
    /**
     * The only int field. It is written with writeInt and defaults to 0 when the no-argument
     * constructor is used.
     */
    private int journalId;
    private String journalIssn;
    private String journalAccessType;
    private String journalColorCode;
    private String journalType;

    private String issuePii;
    private String issueReleaseDate;
    private String issueVol;
    private String issueNo;
    /**
     * Both filter flags start as false and change only through setBookmarkFiltered and
     * setNotesFiltered.
     */
    private boolean bookmarkFiltered;
    private boolean notesFiltered;

    /**
     * Leaves every string null and journalId at 0. Release date and color code have only private
     * setters, so they stay null on this path.
     */
    public TocTransferModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, then eight strings. Since every
     * value after the first is a string, swapping two reads would silently put values into the
     * wrong fields instead of failing.
     */
    private TocTransferModel(Parcel in) {
        setJournalId(in.readInt());
        setJournalIssn(in.readString());
        setJournalAccessType(in.readString());
        setJournalColorCode(in.readString());
        setJournalType(in.readString());

        setIssuePii(in.readString());
        setIssueReleaseDate(in.readString());
        setIssueVol(in.readString());
        setIssueNo(in.readString());
    }

    public TocTransferModel(int journalId, String journalIssn, String journalAccessType, String journalColorCode,
                            String journalType, String issuePii, String issueReleaseDate, String issueVol, String issueNo) {
        setJournalId(journalId);
        setJournalIssn(journalIssn);
        setJournalAccessType(journalAccessType);
        setJournalColorCode(journalColorCode);
        setJournalType(journalType);

        setIssuePii(issuePii);
        setIssueReleaseDate(issueReleaseDate);
        setIssueVol(issueVol);
        setIssueNo(issueNo);
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getIssuePii() {
        return issuePii;
    }

    public String getIssueReleaseDate() {
        return issueReleaseDate;
    }

    public String getIssueVol() {
        return issueVol;
    }

    public String getJournalAccessType() {
        return journalAccessType;
    }

    public String getJournalColorCode() {
        return journalColorCode;
    }

    public int getJournalId() {
        return journalId;
    }

    public String getJournalIssn() {
        return journalIssn;
    }

    public String getJournalType() {
        return journalType;
    }

    public boolean isBookmarkFiltered() {
        return bookmarkFiltered;
    }

    public boolean isNotesFiltered() {
        return notesFiltered;
    }

    public void setBookmarkFiltered(boolean bookmarkFiltered) {
        this.bookmarkFiltered = bookmarkFiltered;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public void setIssuePii(String issuePii) {
        this.issuePii = issuePii;
    }

    private void setIssueReleaseDate(String issueReleaseDate) {
        this.issueReleaseDate = issueReleaseDate;
    }

    public void setIssueVol(String issueVol) {
        this.issueVol = issueVol;
    }

    public void setJournalAccessType(String journalAccessType) {
        this.journalAccessType = journalAccessType;
    }

    private void setJournalColorCode(String journalColorCode) {
        this.journalColorCode = journalColorCode;
    }

    public void setJournalId(int journalId) {
        this.journalId = journalId;
    }

    public void setJournalIssn(String journalIssn) {
        this.journalIssn = journalIssn;
    }

    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }

    public void setNotesFiltered(boolean notesFiltered) {
        this.notesFiltered = notesFiltered;
    }

    /**
     * Returns 0 because the parcel holds only an int and strings, with no file descriptor that
     * would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The write order here is the contract the Parcel constructor depends on.
     * Parcel.writeString accepts null, so null fields come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getJournalId());
        dest.writeString(getJournalIssn());
        dest.writeString(getJournalAccessType());
        dest.writeString(getJournalColorCode());
        dest.writeString(getJournalType());
        dest.writeString(getIssuePii());
        dest.writeString(getIssueReleaseDate());
        dest.writeString(getIssueVol());
        dest.writeString(getIssueNo());
    }

    /**
     * Android looks for a public static field named exactly CREATOR to rebuild instances from a
     * parcel. newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<TocTransferModel> CREATOR = new Parcelable.Creator<TocTransferModel>() {
        @Override
        public TocTransferModel createFromParcel(Parcel in) {
            return new TocTransferModel(in);
        }

        @Override
        public TocTransferModel[] newArray(int size) {
            return new TocTransferModel[size];
        }
    };


}
