/*
 * Carries the Explore tab's start-up data as an immutable Parcelable so it can travel in a
 * fragment's argument Bundle: banner ad ids for phone and tablet, an optional deep link and the
 * RSS badge flag. writeToParcel and CREATOR must handle the four values in one and the same order.
 */
package com.valronor.stmj.jat.newsstand.bm.explore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valronor.stmj.jat.newsstand.bm.deeplink.bean.DeepLinkInfoModel;

/**
 * What the Explore tab opens with: its banner ad ids, a pending deep link and the RSS badge.
 */
public class ExploreNavigationModel implements Parcelable {
    private final String phoneBannerAdId;
    private final String tabletBannerAdId;
    private final DeepLinkInfoModel deepLinkInfoModel;
    private final boolean displayRssBadge;

    public ExploreNavigationModel(String phoneBannerAdId, String tabletBannerAdId, DeepLinkInfoModel deepLinkInfoModel,
                                  boolean displayRssBadge) {
        this.phoneBannerAdId = phoneBannerAdId;
        this.tabletBannerAdId = tabletBannerAdId;
        this.deepLinkInfoModel = deepLinkInfoModel;
        this.displayRssBadge = displayRssBadge;
    }

    public String getPhoneBannerAdId() {
        return phoneBannerAdId;
    }

    public String getTabletBannerAdId() {
        return tabletBannerAdId;
    }

    public DeepLinkInfoModel getDeepLinkInfoModel() {
        return deepLinkInfoModel;
    }

    public boolean isDisplayRssBadge() {
        return displayRssBadge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneBannerAdId);
        dest.writeString(tabletBannerAdId);
        dest.writeParcelable(deepLinkInfoModel, flags);
        // The flag travels as an int, 1 for true and 0 for false; createFromParcel reads it back
        // by comparing with 1.
        dest.writeInt(displayRssBadge ? 1 : 0);
    }

    public static final Parcelable.Creator<ExploreNavigationModel> CREATOR = new Parcelable.Creator<ExploreNavigationModel>() {
        @Override
        public ExploreNavigationModel createFromParcel(Parcel in) {
            // Reads in write order: phone id, tablet id, deep link, badge. Java evaluates the
            // arguments left to right, which keeps that order. The deep link is read with its own
            // class's loader.
            return new ExploreNavigationModel(in.readString(), in.readString(),
                    in.readParcelable(DeepLinkInfoModel.class.getClassLoader()), in.readInt() == 1);
        }

        @Override
        public ExploreNavigationModel[] newArray(int size) {
            return new ExploreNavigationModel[size];
        }
    };
}
