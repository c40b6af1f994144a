/*
 * Builds the content URIs that callers pass to a content resolver to reach the provider's data.
 * Each nested class holds one CONTENT_URI, made once when that class is loaded by appending its
 * path to the base URI of the authority.
 */
package com.valronor.stmj.jat.newsstand.bm.database;

import android.net.Uri;

/**
 * Content URIs of the tables that JBSMContentProvider serves.
 */
public final class JBSMContract {

    /**
     * Must equal the authority the provider is registered under in the manifest, or the resolver
     * cannot route these URIs.
     */
    public static final String AUTHORITY = "com.valronor.stmj.jat.newsstand.bm.database.provider";

    private static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    private JBSMContract() {
    }

    private static Uri uriFor(String path) {
        return BASE_CONTENT_URI.buildUpon().appendPath(path).build();
    }

    public static final class JournalsTable {
        /**
         * This path and the plain ones below are names of tables that DBHelper creates.
         */
        public static final Uri CONTENT_URI = uriFor("journal");
    }

    public static final class IssueTable {
        public static final Uri CONTENT_URI = uriFor("issue");
    }

    public static final class ArticleTable {
        public static final Uri CONTENT_URI = uriFor("article");
    }

    public static final class JournalJoinIssuesTable {
        /**
         * Unlike the other paths, this one is not the name of any table in DBHelper.
         */
        public static final Uri CONTENT_URI = uriFor("JournalJoinIssuesTbl");
    }

    public static final class ArticleJoinJournalTable {
        /**
         * This path is also not the name of a DBHelper table.
         */
        public static final Uri CONTENT_URI = uriFor("ArticleJoinJournalTbl");
    }

    public static final class OpenAccessTable {
        public static final Uri CONTENT_URI = uriFor("open_access");
    }

    public static final class SectionTable {
        public static final Uri CONTENT_URI = uriFor("section");
    }

    public static final class ArticleMediaTable {
        public static final Uri CONTENT_URI = uriFor("article_media_type");
    }

    public static final class AuthorTable {
        public static final Uri CONTENT_URI = uriFor("author");
    }

    public static final class HighlightTable {
        public static final Uri CONTENT_URI = uriFor("highlight_object");
    }

    public static final class ConfigTable {
        public static final Uri CONTENT_URI = uriFor("config");
    }

    public static final class AppThemeTable {
        public static final Uri CONTENT_URI = uriFor("app_theme");
    }

    public static final class AnnouncementsTable {
        public static final Uri CONTENT_URI = uriFor("announcements");
    }

    public static final class FeedCentralAppTable {
        public static final Uri CONTENT_URI = uriFor("feed_central_app");
    }

    public static final class FeedEntriesTable {
        public static final Uri CONTENT_URI = uriFor("feed_entries");
    }

    public static final class DatesTable {
        public static final Uri CONTENT_URI = uriFor("dates");
    }

    public static final class FileSizeTable {
        public static final Uri CONTENT_URI = uriFor("file_size");
    }

    public static final class TopArticlesTable {
        public static final Uri CONTENT_URI = uriFor("top_articles");
    }
}
