package com.valronor.stmj.jat.newsstand.bm.utils;

import android.content.ContentValues;
import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Download helpers.
 */
public class DownloadUtils {

    /**
     * Fetches an article's full text from the content server and stores it, with its size in
     * file_size, marking the article downloaded.
     */
    public static Completable downloadArticle(Context context, String articleInfoId) {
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
                    size.put("size", bytes.length);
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
            if (extra instanceof Map) {
                for (Map.Entry<?, ?> header : ((Map<?, ?>) extra).entrySet()) {
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            return connection;
        }
    }
}
