/*
 * Reads issues from the content provider's issue table and builds one IssueInfo per row, newest
 * date first. Each constructor call makes further lookups: the journal ISSN from the journal id,
 * open-access info for the issue and the journal through OaUtils, and one aggregate query on the
 * article table for counts and size. Objects are filled once and offer only getters, so a caller
 * that needs fresh counts must query again. Equality and hash code rest on issuePii alone.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.allissues.model;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.api.JournalHelper;
import com.valronor.stmj.jat.newsstand.bm.bean.OAInfo;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.utils.OaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored issue with the counts of its articles: downloaded, bookmarked, noted, and the size of
 * what is downloaded. Two IssueInfo are equal when they name the same issue.
 */
public class IssueInfo {

    private String issuePii;
    private String journalIssn;
    private String date;
    private String volNo;
    private String issueNo;
    private String displayDate;
    private String issueLabelDisplay;
    private String title;
    private String type;
    private String coverImage;
    private boolean free;
    private boolean newIssue;
    private boolean issueRead;
    private int downloadStatus;
    private int totalArticleCount;
    private int totalDownloadArticle;
    private int bookmarkCount;
    private int totalNotes;
    private String totalSize;
    private OAInfo issueOaInfo;
    private OAInfo journalOaInfo;

    /** The journal's issues, newest first. */
    public static List<IssueInfo> getIssues(Context context, int journalId) {
        return query(context, "journal_id=?", String.valueOf(journalId));
    }

    public static IssueInfo getIssue(Context context, String issuePii) {
        // Expects a row for the given pii. With none, get(0) on the empty list throws
        // IndexOutOfBoundsException; with several, the newest one is returned.
        return query(context, "issue_pii=?", issuePii).get(0);
    }

    private static List<IssueInfo> query(Context context, String selection, String arg) {
        List<IssueInfo> issues = new ArrayList<>();
        // The null projection fetches all columns, so the constructor can look each one up by
        // name. Try-with-resources closes the cursor even when building a row throws.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.IssueTable.CONTENT_URI, null,
                selection, new String[]{arg}, "date DESC")) {
            while (cursor.moveToNext()) {
                issues.add(new IssueInfo(context, cursor));
            }
        }
        return issues;
    }

    private IssueInfo(Context context, Cursor issue) {
        // Read first because the OA lookups and the count query below depend on it.
        issuePii = issue.getString(issue.getColumnIndex("issue_pii"));
        journalIssn = new JournalHelper().getJournalIssnFromJournalId(context, issue.getInt(issue.getColumnIndex("journal_id")));
        date = issue.getString(issue.getColumnIndex("date"));
        volNo = issue.getString(issue.getColumnIndex("vol_no"));
        issueNo = issue.getString(issue.getColumnIndex("issue_no"));
        displayDate = issue.getString(issue.getColumnIndex("release_date_display"));
        // Uses volNo and issueNo, so both must be assigned above this line.
        issueLabelDisplay = context.getString(R.string.text_issue_label, volNo, issueNo);
        title = issue.getString(issue.getColumnIndex("title"));
        type = issue.getString(issue.getColumnIndex("issue_type"));
        coverImage = issue.getString(issue.getColumnIndex("cover_image"));
        free = issue.getInt(issue.getColumnIndex("is_free")) == 1;
        newIssue = issue.getInt(issue.getColumnIndex("is_new_issue")) == 1;
        issueRead = issue.getInt(issue.getColumnIndex("is_issue_read")) == 1;
        downloadStatus = issue.getInt(issue.getColumnIndex("download_status"));
        issueOaInfo = OaUtils.getOaInfoWithDefault(context, issuePii);
        // Depends on journalIssn from the JournalHelper lookup above, which must run before this
        // line.
        journalOaInfo = OaUtils.getOaInfoWithDefault(context, journalIssn);
        // One aggregate query over the issue's articles. SUM(is_bookmarked='1') adds 1 for each
        // row where the comparison holds. The fourth column counts each article's highlight rows
        // and sums those counts, and the fifth sums each article's file_size entry. For example,
        // three articles with 0, 2 and 1 highlights give totalNotes 3.
        try (Cursor counts = context.getContentResolver().query(JBSMContract.ArticleTable.CONTENT_URI, new String[]{
                        "COUNT(*)", "SUM(is_article_downloaded)", "SUM(is_bookmarked='1')",
                        "SUM((SELECT COUNT(*) FROM highlight_object h WHERE h.selected_article_info_id=article.article_info_id))",
                        "SUM((SELECT size FROM file_size f WHERE f.article_info_id=article.article_info_id))"},
                "issue_pii=?", new String[]{issuePii}, null)) {
            // An aggregate query without GROUP BY returns exactly one row, so moveToFirst lands on
            // it even for an issue with no articles.
            counts.moveToFirst();
            totalArticleCount = counts.getInt(0);
            totalDownloadArticle = counts.getInt(1);
            bookmarkCount = counts.getInt(2);
            totalNotes = counts.getInt(3);
            // Stored as display text formatted from the summed byte count; callers get no raw
            // number.
            totalSize = Formatter.formatShortFileSize(context, counts.getLong(4));
        }
    }

    public String getIssuePii() {
        return issuePii;
    }

    public String getJournalIssn() {
        return journalIssn;
    }

    public String getDate() {
        return date;
    }

    public String getVolNo() {
        return volNo;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getIssueLabelDisplay() {
        return issueLabelDisplay;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isNewIssue() {
        return newIssue;
    }

    public boolean isIssueRead() {
        return issueRead;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getTotalArticleCount() {
        return totalArticleCount;
    }

    public int getTotalDownloadArticle() {
        return totalDownloadArticle;
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public int getTotalNotes() {
        return totalNotes;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public OAInfo getIssueOaInfo() {
        return issueOaInfo;
    }

    public OAInfo getJournalOaInfo() {
        return journalOaInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Matches hashCode below, since both use only issuePii. Two objects loaded at different
        // times for one issue are therefore equal even when their counts differ.
        return o instanceof IssueInfo && issuePii.equals(((IssueInfo) o).issuePii);
    }

    @Override
    public int hashCode() {
        return issuePii.hashCode();
    }
}
