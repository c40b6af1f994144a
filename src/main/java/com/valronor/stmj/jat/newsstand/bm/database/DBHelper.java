/*
 * Keeps one process-wide SQLiteOpenHelper for the jbsm.db file and builds its schema. getInstance
 * creates the helper on its first call. When the database is first opened and no file exists yet,
 * SQLiteOpenHelper calls onCreate, which runs the CREATE TABLE statements in array order. The
 * schema is at version 1, and onUpgrade has no steps.
 */
package com.valronor.stmj.jat.newsstand.bm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the journal database and creates every table that JBSMContentProvider names.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "jbsm.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version stored in
     * the file, and calls onCreate only for a new file, so a schema change for existing installs
     * needs both a higher number and steps in onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each is a plain CREATE TABLE without IF NOT EXISTS, so each statement must run only once per
     * file, which onCreate ensures. Yes/no flags are INTEGER columns defaulting to 0, except
     * is_bookmarked, which is TEXT defaulting to '0'. No foreign keys are declared, so SQLite does
     * not check links such as article.journal_id or feed_entries.feed_id.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE journal (_id INTEGER PRIMARY KEY, issn TEXT, name TEXT, access_type TEXT, color_code TEXT, journal_type TEXT, cover_image TEXT)",
            "CREATE TABLE issue (_id INTEGER PRIMARY KEY AUTOINCREMENT, issue_pii TEXT UNIQUE, journal_id INTEGER, date TEXT, vol_no TEXT, issue_no TEXT, release_date_display TEXT, release_date_abbr_display TEXT, title TEXT, issue_type TEXT, cover_image TEXT, is_free INTEGER DEFAULT 0, is_new_issue INTEGER DEFAULT 0, is_issue_read INTEGER DEFAULT 0, download_status INTEGER DEFAULT 0)",
            "CREATE TABLE article (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_info_id TEXT UNIQUE, journal_id INTEGER, issue_pii TEXT, title TEXT, author TEXT, abstract_html_text TEXT, fulltext_html_text TEXT, oa_info_html TEXT, page_range TEXT, date_of_release TEXT, article_type TEXT, article_in_press INTEGER DEFAULT 0, is_bookmarked TEXT DEFAULT '0', is_article_downloaded INTEGER DEFAULT 0, is_abstract_present INTEGER DEFAULT 0, is_article_abstract_downloaded INTEGER DEFAULT 0, has_abstract_image INTEGER DEFAULT 0, has_abs_supplement INTEGER DEFAULT 0, is_abs_supplement_downloaded INTEGER DEFAULT 0, download_status INTEGER DEFAULT 0)",
            "CREATE TABLE section (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_info_id TEXT, section_title TEXT, UNIQUE (article_info_id, section_title))",
            "CREATE TABLE article_media_type (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_info_id TEXT, media_type_id TEXT, media_url TEXT, media_title TEXT, UNIQUE (article_info_id, media_url))",
            "CREATE TABLE author (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_info_id TEXT, author_name TEXT, UNIQUE (article_info_id, author_name))",
            "CREATE TABLE highlight_object (_id INTEGER PRIMARY KEY AUTOINCREMENT, selected_article_info_id TEXT, select_text TEXT, note TEXT, date TEXT)",
            "CREATE TABLE open_access (key_value TEXT PRIMARY KEY, oa_identifier INTEGER DEFAULT 0, oa_since_date TEXT, oa_status_archive TEXT, oa_status_display TEXT, oa_display_sponsor_name TEXT, oa_display_license TEXT)",
            "CREATE TABLE search_history (title TEXT PRIMARY KEY, date TEXT)",
            "CREATE TABLE config (config_key TEXT PRIMARY KEY, config_value TEXT)",
            "CREATE TABLE app_theme (_id INTEGER PRIMARY KEY, color_primary TEXT, color_primary_dark TEXT, color_accent TEXT)",
            "CREATE TABLE journal_themes (journal_id INTEGER PRIMARY KEY, color_primary TEXT, color_primary_dark TEXT, color_accent TEXT)",
            "CREATE TABLE journal_link (_id INTEGER PRIMARY KEY AUTOINCREMENT, journal_id INTEGER, title TEXT, url TEXT)",
            "CREATE TABLE society_link (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)",
            "CREATE TABLE article_date (journal_id INTEGER PRIMARY KEY, date TEXT)",
            "CREATE TABLE aim_and_scope (journal_id INTEGER PRIMARY KEY, html TEXT)",
            "CREATE TABLE editors_and_board (journal_id INTEGER PRIMARY KEY, html TEXT)",
            "CREATE TABLE file_size (article_info_id TEXT PRIMARY KEY, size INTEGER)",
            "CREATE TABLE new_aip_table (journal_id INTEGER PRIMARY KEY, aip_count INTEGER)",
            "CREATE TABLE announcements (announcement_id TEXT PRIMARY KEY, title TEXT, description TEXT, date TEXT, is_read INTEGER DEFAULT 0)",
            "CREATE TABLE license (_id INTEGER PRIMARY KEY AUTOINCREMENT, journal_id INTEGER, license TEXT)",
            "CREATE TABLE top_articles (article_info_id TEXT PRIMARY KEY, journal_id INTEGER, rank INTEGER)",
            "CREATE TABLE dates (date_key TEXT PRIMARY KEY, date INTEGER)",
            "CREATE TABLE feed_central_app (feed_id TEXT PRIMARY KEY, title TEXT, url TEXT, feed_type TEXT)",
            "CREATE TABLE feed_entries (entry_id TEXT PRIMARY KEY, feed_id TEXT, title TEXT, link TEXT, description TEXT, date TEXT, alert_type TEXT, media TEXT, is_read INTEGER DEFAULT 0)",
            "CREATE TABLE feed_central_journal (feed_id TEXT PRIMARY KEY, journal_id INTEGER, title TEXT, url TEXT)",
            "CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_name TEXT)",
            "CREATE TABLE journal_user (journal_id INTEGER PRIMARY KEY, user_id INTEGER)",
            "CREATE TABLE AuthenticationTbl (journal_id INTEGER PRIMARY KEY, token TEXT)",
            "CREATE TABLE sequential_download (download_id TEXT PRIMARY KEY, status INTEGER)",
            "CREATE TABLE parallel_download (download_id TEXT PRIMARY KEY, status INTEGER)"
    };

    /**
     * Shared by all callers and created lazily under the class lock in getInstance.
     */
    private static DBHelper sInstance;

    private DBHelper(Context context) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Because the method is synchronized, two threads that call it first at the same time get one
     * helper rather than two.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context outlives any activity, so the static helper does not keep a
            // reference to the context the caller passed.
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            db.execSQL(createTable);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
