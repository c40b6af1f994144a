/*
 * Carries the article detail screen's entry point as a Parcelable with final fields. writeToParcel
 * and the private Parcel constructor must keep the same order (two ints, four strings, then the
 * string list) because Parcel reads by position, so adding a field means changing both. The public
 * constructor replaces a null issue list with an empty one, so getIssueList never returns null.
 */
package com.valronor.stmj.jat.newsstand.bm.articledetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the article detail screen which articles to page through and where to start: the articles
 * in press of the journal (articleType ARTICLE_TYPE_AIP), or else the articles of the issues in
 * issueList, or of issuePii when that list is empty.
 */
public class ArticleDetailTransferModel implements Parcelable {
    /**
     * Values for articleType. The detail screen tests only for ARTICLE_TYPE_AIP, so any other
     * value selects issue articles.
     */
    public static final int ARTICLE_TYPE_ISSUE = 0;
    public static final int ARTICLE_TYPE_AIP = 1;

    /**
     * navigationSource and issueYear are carried through the parcel but have no getters here.
     */
    private final int navigationSource;
    private final int articleType;
    private final String issueYear;
    private final String journalIssn;
    private final String issuePii;
    private final String articleInfoId;
    private final List<String> issueList;

    public ArticleDetailTransferModel(int navigationSource, int articleType, String issueYear, String journalIssn,
                                      String issuePii, String articleInfoId, List<String> issueList) {
        this.navigationSource = navigationSource;
        this.articleType = articleType;
        this.issueYear = issueYear;
        this.journalIssn = journalIssn;
        this.issuePii = issuePii;
        this.articleInfoId = articleInfoId;
        // A non-null list is stored as given, not copied, so later changes the caller makes to it
        // show through.
        this.issueList = issueList == null ? new ArrayList<>() : issueList;
    }

    private ArticleDetailTransferModel(Parcel in) {
        // The reads here follow the write order in writeToParcel exactly.
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.createStringArrayList());
    }

    public int getArticleType() {
        return articleType;
    }

    public String getJournalIssn() {
        return journalIssn;
    }

    public String getIssuePii() {
        return issuePii;
    }

    public String getArticleInfoId() {
        return articleInfoId;
    }

    public List<String> getIssueList() {
        return issueList;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(navigationSource);
        dest.writeInt(articleType);
        dest.writeString(issueYear);
        dest.writeString(journalIssn);
        dest.writeString(issuePii);
        dest.writeString(articleInfoId);
        dest.writeStringList(issueList);
    }

    public static final Parcelable.Creator<ArticleDetailTransferModel> CREATOR = new Parcelable.Creator<ArticleDetailTransferModel>() {
        @Override
        public ArticleDetailTransferModel createFromParcel(Parcel in) {
            return new ArticleDetailTransferModel(in);
        }

        @Override
        public ArticleDetailTransferModel[] newArray(int size) {
            return new ArticleDetailTransferModel[size];
        }
    };
}
