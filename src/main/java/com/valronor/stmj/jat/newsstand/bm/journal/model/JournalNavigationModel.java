/*
 * Wraps a single journal id string as a Parcelable so it can be put in a Bundle or an Intent.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names the journal that the journal screen opens with.
 */
public class JournalNavigationModel implements Parcelable {
    /**
     * Kept as a string; a null id also passes through the parcel.
     */
    private final String journalId;

    public JournalNavigationModel(String journalId) {
        this.journalId = journalId;
    }

    public String getJournalId() {
        return journalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is the only field written, and createFromParcel reads it back with one
        // readString, so both sides must change together.
        dest.writeString(journalId);
    }

    public static final Parcelable.Creator<JournalNavigationModel> CREATOR = new Parcelable.Creator<JournalNavigationModel>() {
        @Override
        public JournalNavigationModel createFromParcel(Parcel in) {
            return new JournalNavigationModel(in.readString());
        }

        @Override
        public JournalNavigationModel[] newArray(int size) {
            return new JournalNavigationModel[size];
        }
    };
}
