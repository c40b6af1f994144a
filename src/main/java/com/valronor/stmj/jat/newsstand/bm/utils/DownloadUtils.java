package com.valronor.stmj.jat.newsstand.bm.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Download helpers.
 */
public class DownloadUtils {

    /**
     * Values written to issue.download_status by setIssueStatus.
     */
    public static final int STATUS_NOT_DOWNLOADED = 0;
    public static final int STATUS_QUEUED = 42;
    public static final int STATUS_DOWNLOADING = 43;
    public static final int STATUS_DOWNLOADED = 44;

    /** The running downloads, by issue PII or list key. */
    private static final Map<String, Disposable> DOWNLOADS = new ConcurrentHashMap<>();

    /**
     * Downloads the issue's articles that are not stored yet, one after another: the issue is
     * queued (42), downloading (43) once an article is stored, and downloaded (44) when all are;
     * a failed download leaves it not downloaded, with the articles stored so far.
     */
    public static void downloadIssue(Context context, String issuePii) {
        // Set before the query. With no article left to fetch, the stream completes at once and
        // the issue goes straight to 44.
        setIssueStatus(context, issuePii, STATUS_QUEUED);
        // The issue PII is the DOWNLOADS key, which cancelIssueDownload and
        // isDownloading(issuePii) rely on.
        download(context, issuePii, "issue_pii=?", new String[]{issuePii},
                () -> setIssueStatus(context, issuePii, STATUS_DOWNLOADING),
                () -> setIssueStatus(context, issuePii, STATUS_DOWNLOADED),
                () -> setIssueStatus(context, issuePii, STATUS_NOT_DOWNLOADED));
    }

    /**
     * Downloads the selected articles that are not stored yet, running under key until all are.
     */
    public static void downloadArticles(Context context, String key, String selection, String... args) {
        // The same action ends success and failure, so article observers reload either way.
        Action onEnd = () -> context.getContentResolver().notifyChange(JBSMContract.ArticleTable.CONTENT_URI, null);
        download(context, key, selection, args, () -> { }, onEnd, onEnd);
    }

    /**
     * Reads the article ids synchronously on the calling thread; only the downloads run on the io
     * scheduler.
     */
    private static void download(Context context, String key, String selection, String[] args, Action onArticle,
                                 Action onDone, Action onError) {
        List<String> articleInfoIds = new ArrayList<>();
        // The parentheses keep an OR in the selection from binding with the AND. Without them,
        // "a=1 OR b=2" would become "a=1 OR b=2 AND is_article_downloaded=0". _id gives a fixed
        // order.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.ArticleTable.CONTENT_URI, new String[]{"article_info_id"},
                "(" + selection + ") AND is_article_downloaded=0", args, "_id")) {
            while (cursor.moveToNext()) {
                articleInfoIds.add(cursor.getString(0));
            }
        }
        // concatMapCompletable fetches one article at a time; the first failure ends the run, and
        // later articles are not tried. doOnTerminate does not run on dispose, so cancelDownload
        // removes the key itself.
        Observable.fromIterable(articleInfoIds)
                .concatMapCompletable(articleInfoId -> downloadArticle(context, articleInfoId).doOnComplete(onArticle))
                .doOnSubscribe(download -> DOWNLOADS.put(key, download))
                .doOnTerminate(() -> DOWNLOADS.remove(key))
                .subscribe(onDone, error -> onError.run());
    }

    public static boolean isDownloading(String key) {
        return DOWNLOADS.containsKey(key);
    }

    /**
     * Stops the download running under key; the articles stored so far stay.
     */
    public static void cancelDownload(String key) {
        // Removed before dispose so isDownloading is false at once. Unknown keys are ignored.
        Disposable download = DOWNLOADS.remove(key);
        if (download != null) {
            download.dispose();
        }
    }

    public static void cancelIssueDownload(Context context, String issuePii) {
        cancelDownload(issuePii);
        // A disposed stream calls neither onDone nor onError, so the status is reset here.
        setIssueStatus(context, issuePii, STATUS_NOT_DOWNLOADED);
    }

    /**
     * Removes the downloaded full text and sizes of the selected articles.
     */
    public static void deleteArticles(Context context, String selection, String... args) {
        // Runs before the update: a selection that tests is_article_downloaded would match nothing
        // once the flag is cleared. The args are bound inside the subquery.
        context.getContentResolver().delete(JBSMContract.FileSizeTable.CONTENT_URI,
                "article_info_id IN (SELECT article_info_id FROM article WHERE " + selection + ")", args);
        ContentValues article = new ContentValues();
        article.putNull("fulltext_html_text");
        // Resetting the flag makes these articles eligible for download() again.
        article.put("is_article_downloaded", 0);
        context.getContentResolver().update(JBSMContract.ArticleTable.CONTENT_URI, article, selection, args);
    }

    public static void deleteIssue(Context context, String issuePii) {
        deleteArticles(context, "issue_pii=?", issuePii);
        setIssueStatus(context, issuePii, STATUS_NOT_DOWNLOADED);
    }

    private static void setIssueStatus(Context context, String issuePii, int status) {
        ContentValues issue = new ContentValues();
        issue.put("download_status", status);
        context.getContentResolver().update(JBSMContract.IssueTable.CONTENT_URI, issue, "issue_pii=?", new String[]{issuePii});
    }

    /**
     * Fetches an article's full text from the content server and stores it, with its size in
     * file_size, marking the article downloaded.
     */
    public static Completable downloadArticle(Context context, String articleInfoId) {
        // Nothing is fetched until subscribed. The stream runs on the io scheduler and ends in
        // error if the fetch or a write throws.
        return ContentServiceFactory.getContentService(context).getArticleFullText(articleInfoId)
                .doOnSuccess(body -> {
                    byte[] bytes = body.bytes();
                    ContentValues article = new ContentValues();
                    article.put("fulltext_html_text", new String(bytes, "UTF-8"));
                    article.put("is_article_downloaded", 1);
                    context.getContentResolver().update(JBSMContract.ArticleTable.CONTENT_URI, article,
                            "article_info_id=?", new String[]{articleInfoId});
                    ContentValues size = new ContentValues();
                    size.put("article_info_id", articleInfoId);
                    // The stored size is in bytes, not characters: ten characters with one "é"
                    // store 11.
                    size.put("size", bytes.length);
                    // download() only picks articles with is_article_downloaded=0, so through it
                    // each article gets one size row until deleteArticles removes it.
                    context.getContentResolver().insert(JBSMContract.FileSizeTable.CONTENT_URI, size);
                })
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The image loader's downloader: the display options' extra map (the consumerid) goes with each
     * request as HTTP headers.
     */
    public static class CustomImageDownloader extends BaseImageDownloader {

        public CustomImageDownloader(Context context) {
            super(context);
        }

        @Override
        protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
            HttpURLConnection connection = super.createConnection(url, extra);
            // A non-Map extra adds no headers. String.valueOf turns a null key or value into the
            // text "null".
            if (extra instanceof Map) {
                for (Map.Entry<?, ?> header : ((Map<?, ?>) extra).entrySet()) {
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            return connection;
        }
    }
}
