/*
 * Downloads the whole app metadata in one call and turns it into a single batch of
 * content-provider inserts: config, theme, journals, issues with their articles, articles in
 * press, open access, announcements, RSS feeds with entries, and top articles. The batch ends with
 * a dates-table row holding the current time under the app_metadata_call key, which
 * checkIfRefreshNeeded later reads back so callers can decide whether to fetch again. process runs
 * the request and the batch off the main thread and passes the response on unchanged once it is
 * stored. insert turns alternating column names and values into one ContentValues per row.
 */
package com.valronor.stmj.jat.newsstand.bm.api.content;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.valronor.stmj.jat.newsstand.bm.bean.model.response.AppDataResponseBean;
import com.valronor.stmj.jat.newsstand.bm.bean.model.response.AppDataResponseBean.Article;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Fetches the app metadata from the content server and stores it in the journal DB.
 */
public class AppMetadataService {

    /**
     * Key of the dates-table row that toOperations writes and getLastCallTime reads; both must use
     * this same value.
     */
    private static final String DATE_KEY_APP_METADATA_CALL = "app_metadata_call";

    /**
     * Gives the observer the time (ms) of the last metadata call, 0 when there was none.
     */
    public void checkIfRefreshNeeded(Context context, DisposableSingleObserver<Long> observer) {
        // The query runs on the io scheduler and the result arrives on the main thread, so the
        // observer may touch views directly.
        Single.fromCallable(() -> getLastCallTime(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the metadata and stores it, with the call time, in one batch.
     */
    public Single<AppDataResponseBean> process(Context context) {
        // With the synchronous RxJava 2 call adapter that ContentServiceFactory installs, the
        // request and the map step both run on the io thread chosen by subscribeOn. No observeOn
        // is set, so the caller decides where the result arrives.
        return ContentServiceFactory.getContentService(context).getAppMetadata()
                .map(appData -> {
                    // applyBatch throws checked exceptions, which the map lambda may do because
                    // RxJava's Function declares throws Exception; a failure reaches the
                    // subscriber as an error instead of the data.
                    context.getContentResolver().applyBatch(JBSMContract.AUTHORITY, toOperations(appData));
                    return appData;
                })
                .subscribeOn(Schedulers.io());
    }

    private long getLastCallTime(Context context) {
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.DatesTable.CONTENT_URI,
                new String[]{"date"}, "date_key=?", new String[]{DATE_KEY_APP_METADATA_CALL}, null)) {
            // A missing row yields 0L, which the caller treats as no earlier call.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    private ArrayList<ContentProviderOperation> toOperations(AppDataResponseBean appData) {
        // One Gson serializes the config and ads config objects into JSON strings, each stored as
        // a single config_value.
        Gson gson = new Gson();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        insert(operations, JBSMContract.ConfigTable.CONTENT_URI, "config_key", "app_config", "config_value", gson.toJson(appData.getConfig()));
        insert(operations, JBSMContract.ConfigTable.CONTENT_URI, "config_key", "ads_config", "config_value", gson.toJson(appData.getAdsConfig()));
        AppDataResponseBean.Theme theme = appData.getTheme();
        // The theme is always written with _id 1. getTheme() must not be null, otherwise building
        // the batch throws NullPointerException.
        insert(operations, JBSMContract.AppThemeTable.CONTENT_URI, "_id", 1, "color_primary", theme.getColorPrimary(),
                "color_primary_dark", theme.getColorPrimaryDark(), "color_accent", theme.getColorAccent());
        // Every list below is iterated directly, so the response must supply each one, empty if
        // need be. A null list throws while the operations are being built, before applyBatch, so
        // in that case nothing is written.
        for (AppDataResponseBean.Journal journal : appData.getJournals()) {
            insert(operations, JBSMContract.JournalsTable.CONTENT_URI, "_id", journal.getId(), "issn", journal.getIssn(),
                    "name", journal.getName(), "access_type", journal.getAccessType(), "color_code", journal.getColorCode(),
                    "journal_type", journal.getJournalType(), "cover_image", journal.getCoverImage());
        }
        for (AppDataResponseBean.Issue issue : appData.getIssues()) {
            // Booleans are stored as 1 or 0.
            insert(operations, JBSMContract.IssueTable.CONTENT_URI, "issue_pii", issue.getIssuePii(), "journal_id", issue.getJournalId(),
                    "date", issue.getDate(), "vol_no", issue.getVolNo(), "issue_no", issue.getIssueNo(),
                    "release_date_display", issue.getReleaseDateDisplay(), "release_date_abbr_display", issue.getReleaseDateAbbrDisplay(),
                    "title", issue.getTitle(), "issue_type", issue.getIssueType(), "cover_image", issue.getCoverImage(),
                    "is_free", issue.isFree() ? 1 : 0, "is_new_issue", issue.isNewIssue() ? 1 : 0);
            for (Article article : issue.getArticles()) {
                // Articles of an issue take the issue's journal id and pii, with the in-press flag
                // set to 0.
                insertArticle(operations, article, issue.getJournalId(), issue.getIssuePii(), 0);
            }
        }
        for (Article article : appData.getArticlesInPress()) {
            // Articles in press belong to no issue, so issue_pii is null and the flag is 1; their
            // journal id comes from the article itself.
            insertArticle(operations, article, article.getJournalId(), null, 1);
        }
        for (AppDataResponseBean.OpenAccess openAccess : appData.getOpenAccess()) {
            insert(operations, JBSMContract.OpenAccessTable.CONTENT_URI, "key_value", openAccess.getKeyValue(),
                    "oa_identifier", openAccess.getOaIdentifier(), "oa_since_date", openAccess.getOaSinceDate(),
                    "oa_status_archive", openAccess.getOaStatusArchive(), "oa_status_display", openAccess.getOaStatusDisplay(),
                    "oa_display_sponsor_name", openAccess.getOaDisplaySponsorName(), "oa_display_license", openAccess.getOaDisplayLicense());
        }
        for (AppDataResponseBean.Announcement announcement : appData.getAnnouncements()) {
            insert(operations, JBSMContract.AnnouncementsTable.CONTENT_URI, "announcement_id", announcement.getId(),
                    "title", announcement.getTitle(), "description", announcement.getDescription(), "date", announcement.getDate());
        }
        for (AppDataResponseBean.RssFeed feed : appData.getRssFeeds()) {
            insert(operations, JBSMContract.FeedCentralAppTable.CONTENT_URI, "feed_id", feed.getFeedId(), "title", feed.getTitle(),
                    "url", feed.getUrl());
            for (AppDataResponseBean.RssEntry entry : feed.getEntries()) {
                // Each entry is tied to its feed through the enclosing feed's id, not through a
                // value in the entry.
                insert(operations, JBSMContract.FeedEntriesTable.CONTENT_URI, "entry_id", entry.getEntryId(), "feed_id", feed.getFeedId(),
                        "title", entry.getTitle(), "link", entry.getLink(), "description", entry.getDescription(), "date", entry.getDate());
            }
        }
        for (AppDataResponseBean.TopArticle topArticle : appData.getTopArticles()) {
            insert(operations, JBSMContract.TopArticlesTable.CONTENT_URI, "article_info_id", topArticle.getArticleInfoId(),
                    "journal_id", topArticle.getJournalId(), "rank", topArticle.getRank());
        }
        // Appended last, so the call time is stored in the same batch as the data it dates.
        insert(operations, JBSMContract.DatesTable.CONTENT_URI, "date_key", DATE_KEY_APP_METADATA_CALL, "date", System.currentTimeMillis());
        return operations;
    }

    private void insertArticle(List<ContentProviderOperation> operations, Article article, int journalId, String issuePii, int inPress) {
        // author joins the list with ", ", so [A, B] gives "A, B". is_abstract_present is 0 for a
        // null, empty or whitespace-only abstract and 1 otherwise.
        insert(operations, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", article.getArticleInfoId(),
                "journal_id", journalId, "issue_pii", issuePii, "title", article.getTitle(),
                "author", StringUtils.join(article.getAuthors(), ", "), "abstract_html_text", article.getAbstractHtml(),
                "is_abstract_present", StringUtils.isBlank(article.getAbstractHtml()) ? 0 : 1,
                "page_range", article.getPageRange(), "date_of_release", article.getDateOfRelease(),
                "article_type", article.getArticleType(), "article_in_press", inPress);
        // Each author, section and media item also gets its own row keyed by article_info_id; null
        // lists here throw NullPointerException.
        for (String author : article.getAuthors()) {
            insert(operations, JBSMContract.AuthorTable.CONTENT_URI, "article_info_id", article.getArticleInfoId(), "author_name", author);
        }
        for (String section : article.getSections()) {
            insert(operations, JBSMContract.SectionTable.CONTENT_URI, "article_info_id", article.getArticleInfoId(), "section_title", section);
        }
        for (AppDataResponseBean.Media media : article.getMedia()) {
            insert(operations, JBSMContract.ArticleMediaTable.CONTENT_URI, "article_info_id", article.getArticleInfoId(),
                    "media_type_id", media.getType(), "media_url", media.getUrl(), "media_title", media.getTitle());
        }
    }

    /**
     * keysAndValues alternates column name and value, so its length must be even and each even
     * slot must be a String; an odd length throws ArrayIndexOutOfBoundsException at i + 1.
     * Non-null values are stored as String.valueOf text, so 12 becomes "12" and a time in ms
     * becomes its decimal digits, while null stays a SQL null.
     */
    private static void insert(List<ContentProviderOperation> operations, Uri uri, Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            values.put((String) keysAndValues[i], value == null ? null : String.valueOf(value));
        }
        operations.add(ContentProviderOperation.newInsert(uri).withValues(values).build());
    }
}
