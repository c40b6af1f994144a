/*
 * Carries the name of one app section between components as a Parcelable that holds a single
 * string.
 */
package com.valronor.stmj.jat.newsstand.bm.deeplink.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link into the app: the Explore section it opens.
 */
public class DeepLinkInfoModel implements Parcelable {

    /**
     * Known section names; the constructor accepts any string, including ones not listed here.
     */
    public static final String SECTION_ANNOUNCEMENTS = "announcements";
    public static final String SECTION_RSS = "rss";
    public static final String SECTION_USAGE = "usage";
    public static final String SECTION_SUPPORT = "support";

    private final String section;

    public DeepLinkInfoModel(String section) {
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the one field; writeString also accepts null, so a null section survives the
        // round trip.
        dest.writeString(section);
    }

    public static final Parcelable.Creator<DeepLinkInfoModel> CREATOR = new Parcelable.Creator<DeepLinkInfoModel>() {
        @Override
        public DeepLinkInfoModel createFromParcel(Parcel in) {
            // Reads the string back in the order writeToParcel wrote it; adding a field means
            // writing and reading it at the same position in both methods.
            return new DeepLinkInfoModel(in.readString());
        }

        @Override
        public DeepLinkInfoModel[] newArray(int size) {
            return new DeepLinkInfoModel[size];
        }
    };
}
