/*
 * Exposes the app's SQLite database to the rest of the program through an Android ContentProvider.
 * A static UriMatcher turns each path under a single authority into an integer code, and query,
 * insert, delete and update switch on that code to pick a table, or, in query, to run a raw SQL
 * statement passed in the selection argument. Every database call goes through the DBHelper that
 * onCreate stores, and applyBatch applies a list of operations against this same provider inside
 * one transaction. Writes notify observers of the request URI, most query cursors watch a URI so
 * they refresh after such writes, and the write methods log a stack trace when a call exceeds
 * LONG_TIME milliseconds.
 */
package com.valronor.stmj.jat.newsstand.bm.database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

/**
 * Content Provider class for the JBSM database.
 * All direct access to the journal Db is routed through this class.
 */

public class JBSMContentProvider extends ContentProvider
{

    /**
     * Codes that sURIMatcher returns for matched paths. The four data methods switch on them, so
     * every value must stay distinct from the others; their numeric order and gaps carry no
     * meaning, and a code only works in a method whose switch lists it.
     */
    private static final int JOURNALS = 10;

    private static final int ARTICLES = 20;

    private static final int ISSUES = 30;

    private static final int JOURNALS_LINK = 40;

    private static final int CONFIG = 50;

    private static final int SOCIETY_LINK = 60;

    /**
     * Used with the path and the table both named "section" in query, insert, delete and update.
     */
    private static final int ARTICLES_REFERENCE = 70;

    private static final int ARTICLES_MEDIA = 80;

    /**
     * Used with the path and the table both named "author" in every data method.
     */
    private static final int ARTICLES_AUTHORS = 90;

    /**
     * Handled only by query, which runs the statement from
     * DatabaseQueries.getQueryForJournalIssueJoin and ignores every argument the caller passes;
     * insert, delete and update reject it with IllegalArgumentException.
     */
    private static final int JOURNALS_JOIN_ISSUES = 100;

    /**
     * Handled only by query, where the caller's selection string is executed as the complete SQL
     * statement and projection, selection arguments and sort order are dropped.
     */
    private static final int ARTICLES_JOIN_ISSUES = 110;

    /**
     * Handled only by query: the selection is run as full SQL, and the cursor is returned at once,
     * registered on the issue table's content URI from JBSMContract.
     */
    private static final int ISSUE_JOIN_ARTICLE = 120;

    private static final int ARTICLE_DATE = 130;

    private static final int AIP_DATE = 150;

    private static final int ISSUE_DATE = 140;

    private static final int AIM_AND_SCOPE = 160;

    private static final int EDITORS = 170;

    /**
     * Has two roles: query treats the selection as complete SQL, while insert, delete and update
     * work on the "file_size" table directly.
     */
    private static final int FILE_SIZE = 180;

    /**
     * Query-only code whose selection is complete SQL; the resulting cursor is registered on the
     * article table's content URI.
     */
    private static final int ARTICLE_SEARCH_INFO = 210;

    /**
     * Query-only code whose selection is complete SQL; its cursor watches the request URI itself.
     */
    private static final int ARTICLE_SEARCH_ID = 220;

    /**
     * Query-only raw-SQL code; like ARTICLE_SEARCH_INFO, its cursor is registered on the article
     * table's content URI.
     */
    private static final int ARTICLE_JOIN_MEDIA = 230;

    private static final int NEW_AIP_COUNT = 240;

    private static final int HIGHLIGHT = 260;

    private static final int ANNOUNCEMENT = 270;

    /**
     * In query the selection runs as full SQL and the cursor is returned directly, with no
     * notification URI; no write method accepts this code.
     */
    private static final int NOTES = 271;

    /**
     * Behaves like FILE_SIZE in query, where the selection is complete SQL, but no write method
     * accepts it.
     */
    private static final int ACCESS_CONTROLLER = 272;

    private static final int LICENSE = 280;

    /**
     * Query-only code; the selection string is the whole SQL statement.
     */
    private static final int ARTICLES_JOIN_FILE_SIZE = 290;

    /**
     * Maps to the table "AuthenticationTbl", whose mixed-case name is also its URI path, in all
     * four data methods.
     */
    private static final int AUTHENTICATION = 281;

    private static final int TOP_ARTICLES = 300;

    private static final int DATES = 301;

    private static final int OPEN_ACCESS = 302;

    private static final int FEED_CENTRAL_APP = 303;

    private static final int FEED_ENTRIES = 304;

    private static final int FEED_CENTRAL_JOURNAL = 305;

    private static final int JOURNAL_THEMES = 306;

    private static final int APP_THEME = 307;

    private static final int SEARCH_HISTORY = 308;

    /**
     * Query-only raw-SQL code, matched from the path "ArticleJoinJournalTbl".
     */
    private static final int ARTICLE_JOIN_JOURNAL = 309;

    private static final int ARTICLE_JOIN_MEDIA_JOURNAL = 310;

    private static final int JOURNAL_USER = 312;

    private static final int USERS = 311;

    private static final int SEQUENTIAL_DOWNLOAD_TABLE = 313;

    private static final int PARALLEL_DOWNLOAD_TABLE = 314;

    // URI matcher
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Insert, delete and update each compare their elapsed wall-clock time against this and, when
     * it is exceeded, write two debug lines under the tag "DbDebug", the second with a stack
     * trace. A call taking exactly 1000 ms does not log, because the test is strictly greater
     * than.
     */
    private static final long LONG_TIME = 1000; //Query time in milliseconds considered long

    /**
     * Runs once when the class loads, so the table of paths is complete before any request is
     * matched. Each path is one literal segment with no wildcard, so a URI matches only when its
     * path equals the text exactly: .../journal yields JOURNALS, while .../journal/5 or
     * .../Journal yields UriMatcher.NO_MATCH, which every data method sends to its default branch.
     */
    static
    {
        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "journal",
                JOURNALS);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "article", ARTICLES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "issue", ISSUES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "journal_link",
                JOURNALS_LINK);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "config", CONFIG);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "society_link",
                SOCIETY_LINK);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "section",
                ARTICLES_REFERENCE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "article_media_type",
                ARTICLES_MEDIA);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "author",
                ARTICLES_AUTHORS);

        //* Below URIs are used in join/filter queries or need a specific Uri path or id ********
        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "JournalJoinIssuesTbl", JOURNALS_JOIN_ISSUES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "ArticleJoinIssuesTbl", ARTICLES_JOIN_ISSUES);

        // The registered path is this whole literal text, spaces included, so a caller must build
        // the URI with exactly this path; query does not use it as SQL and runs the selection
        // argument instead.
        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "IssueTbl LEFT JOIN Articletbl ON IssueTbl.issue_id = Articletbl.IssueID",
                ISSUE_JOIN_ARTICLE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "article_date",
                ARTICLE_DATE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "aip_date",
                AIP_DATE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "issue_date",
                ISSUE_DATE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "aim_and_scope",
                AIM_AND_SCOPE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "editors_and_board",
                EDITORS);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "file_size",
                FILE_SIZE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "article_search_info",
                ARTICLE_SEARCH_INFO);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "article_search_id",
                ARTICLE_SEARCH_ID);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "article_count_media",
                ARTICLE_JOIN_MEDIA);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "ArticleJoinJournalTbl",
                ARTICLE_JOIN_JOURNAL);

        // Registers the same path as ARTICLE_JOIN_JOURNAL above. Both codes fall into the same
        // raw-SQL group in query and neither appears in insert, delete or update, so whichever
        // code the matcher yields for this path, the outcome is identical.
        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "ArticleJoinJournalTbl",
                ARTICLE_JOIN_MEDIA_JOURNAL);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "new_aip_table",
                NEW_AIP_COUNT);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "highlight_object",
                HIGHLIGHT);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "announcements",
                ANNOUNCEMENT);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "notes_additional_info", NOTES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "access_controller",
                ACCESS_CONTROLLER);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider", "license", LICENSE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "ArticleJoinFileSizeTbl",
                ARTICLES_JOIN_FILE_SIZE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "AuthenticationTbl",
                AUTHENTICATION);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "top_articles",
                TOP_ARTICLES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "dates",
                DATES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "open_access",
                OPEN_ACCESS);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "feed_central_app",
                FEED_CENTRAL_APP);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "feed_entries",
                FEED_ENTRIES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "feed_central_journal",
                FEED_CENTRAL_JOURNAL);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "journal_themes",
                JOURNAL_THEMES);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "app_theme",
                APP_THEME);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "search_history",
                SEARCH_HISTORY);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "users",
                USERS);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "journal_user",
                JOURNAL_USER);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "sequential_download",
                SEQUENTIAL_DOWNLOAD_TABLE);

        sURIMatcher.addURI("com.valronor.stmj.jat.newsstand.bm.database.provider",
                "parallel_download",
                PARALLEL_DOWNLOAD_TABLE);
    }

    /**
     * Set in onCreate and read by applyBatch, query, insert, delete and update, which each ask it
     * for a writable database on every call instead of keeping an SQLiteDatabase in a field.
     */
    private DBHelper mDbHelper;

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean onCreate()
    {
        // The helper comes from DBHelper.getInstance with this provider's context; the other
        // methods dereference mDbHelper without checking it, so they depend on this assignment
        // having been made.
        mDbHelper = DBHelper.getInstance(getContext());
        return false;
    }

    /**
     * Applies all operations inside one transaction on the writable database. Each
     * ContentProviderOperation is applied against this provider, so it reaches this class's own
     * insert, update, delete or query, and it can refer back to results produced by earlier
     * operations. An empty list opens and commits an empty transaction and returns a zero-length
     * array.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws
            OperationApplicationException
    {
        long start = System.currentTimeMillis();
        // Open the database
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        final int numOperations = operations.size();
        final ContentProviderResult[] results = new ContentProviderResult[numOperations];
        // Everything from here on is committed together or not at all.
        db.beginTransaction();
        try
        {
            for(int i = 0; i < numOperations; i++)
            {
                // Operation i receives the array with the count i, so it can read only results[0]
                // to results[i-1]; for example, operation 2 may take the row URI inserted by
                // operation 0 as a value.
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Reached only if no operation threw; marking success here is what makes
            // endTransaction commit instead of roll back.
            db.setTransactionSuccessful();
        }
        finally
        {
            // Placed in finally so the transaction always ends: after a thrown
            // OperationApplicationException or runtime exception the work is rolled back, the
            // exception propagates, and no partial results array is returned.
            db.endTransaction();
        }
        return results;
    }

    /**
     * Resolves the URI to a code and builds a cursor in one of three ways: a plain table query
     * that passes projection, selection, arguments and sort order straight through; a fixed join
     * from DatabaseQueries; or, for the join and search codes, running the selection string as the
     * complete SQL with no bound arguments. Any exception is caught, its stack trace printed and
     * null returned, so callers must handle a null cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder)
    {

        long start = System.currentTimeMillis();

        try
        {
            // An unregistered path gives UriMatcher.NO_MATCH, which reaches the default branch and
            // throws inside this try, so it ends as a null result instead of an exception.
            int uriType = sURIMatcher.match(uri);

            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            Cursor cursor;

            switch(uriType)
            {
                // Plain cases have a fixed table name and pass the caller's arguments through
                // unchanged; for example, ARTICLES with selection "x = ?" and arguments {"3"}
                // returns only the rows of table "article" whose x equals 3, in the given
                // sortOrder.
                case JOURNALS:
                    cursor = db.query("journal", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case ARTICLES:
                    cursor = db.query("article", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case ISSUES:
                    cursor = db.query("issue", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case JOURNALS_LINK:
                    cursor = db.query("journal_link", projection,
                            selection, selectionArgs, null, null, sortOrder);
                    break;
                case SOCIETY_LINK:
                    cursor = db.query("society_link", projection,
                            selection, selectionArgs, null, null, sortOrder);
                    break;
                case CONFIG:
                    cursor = db.query("config", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case ARTICLES_REFERENCE:
                    cursor = db.query("section", projection,
                            selection, selectionArgs, null, null, sortOrder);
                    break;
                case ARTICLES_MEDIA:
                    cursor = db.query("article_media_type", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case ARTICLES_AUTHORS:
                    cursor = db.query("author", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                //* Below URIs are used in join/filter queries or need a specific Uri path or id ********
                case JOURNALS_JOIN_ISSUES:
                    // Projection, selection, arguments and sort order are all ignored here; the
                    // SQL comes entirely from DatabaseQueries.
                    cursor = db.rawQuery(DatabaseQueries.getQueryForJournalIssueJoin(), null);
                    break;
                case ISSUE_JOIN_ARTICLE:
                    // No arguments are bound, so any values must already be written into the
                    // statement text.
                    cursor = db.rawQuery(selection, null);
                    cursor.setNotificationUri(getContext().getContentResolver(),
                            JBSMContract.IssueTable.CONTENT_URI);
                    // Returning here skips the shared notification step below, so this cursor
                    // keeps the issue table URI set just above.
                    return cursor;
                // for these URIs the selection holds the complete SQL statement
                case ARTICLES_JOIN_ISSUES:
                case FILE_SIZE:
                case ARTICLE_SEARCH_INFO:
                case ARTICLE_SEARCH_ID:
                case ARTICLE_JOIN_MEDIA:
                case ARTICLES_JOIN_FILE_SIZE:
                case ACCESS_CONTROLLER:
                case ARTICLE_JOIN_JOURNAL:
                case ARTICLE_JOIN_MEDIA_JOURNAL:
                    // Nothing is bound, so projection, selectionArgs and sortOrder have no effect
                    // for these codes; the notification URI is chosen after the switch.
                    cursor = db.rawQuery(selection, null);
                    break;
                case ARTICLE_DATE:
                    cursor = db.query("article_date", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case EDITORS:
                    cursor = db.query("editors_and_board", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case AIM_AND_SCOPE:
                    cursor = db.query("aim_and_scope", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case NEW_AIP_COUNT:
                    cursor = db.query("new_aip_table", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case HIGHLIGHT:
                    cursor = db.query("highlight_object", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case TOP_ARTICLES:
                    cursor = db.query("top_articles", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case DATES:
                    cursor = db.query("dates", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case OPEN_ACCESS:
                    cursor = db.query("open_access", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case FEED_CENTRAL_APP:
                    cursor = db.query("feed_central_app", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case FEED_ENTRIES:
                    // Passing true as the first argument makes this a SELECT DISTINCT, so rows
                    // identical across the requested columns collapse into one; the trailing null
                    // means no row limit.
                    cursor = db.query(true, "feed_entries", projection, selection,
                            selectionArgs, null, null, sortOrder, null);
                    break;
                case FEED_CENTRAL_JOURNAL:
                    cursor = db.query("feed_central_journal", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case ANNOUNCEMENT:
                    // False turns DISTINCT off and the null limit returns all rows, which matches
                    // the shorter query form used for the other tables.
                    cursor = db.query(false, "announcements", projection, selection,
                            selectionArgs, null, null, sortOrder, null);
                    break;
                case NOTES:
                    // Returned directly, so this cursor has no notification URI and is not told
                    // about later changes; the selection is the whole SQL.
                    return db.rawQuery(selection, null);
                case LICENSE:
                    cursor = db.query(false, "license", projection, selection,
                            selectionArgs, null, null, sortOrder, null);
                    break;
                case AUTHENTICATION:
                    cursor = db.query("AuthenticationTbl", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case JOURNAL_THEMES:
                    cursor = db.query("journal_themes", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case APP_THEME:
                    cursor = db.query("app_theme", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case SEARCH_HISTORY:
                    cursor = db.query("search_history", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case USERS:
                    cursor = db.query("users", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case JOURNAL_USER:
                    cursor = db.query("journal_user", projection, selection, selectionArgs,
                            null, null, sortOrder);
                    break;
                case SEQUENTIAL_DOWNLOAD_TABLE:
                    cursor = db.query("sequential_download", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case PARALLEL_DOWNLOAD_TABLE:
                    cursor = db.query("parallel_download", projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }

            // Join results are registered on a base table's URI instead of the join path: no write
            // method accepts the join codes, so a notification on the join path would never come
            // from this provider, while a change notified on the table URI reaches these cursors.
            if(uriType == ARTICLE_JOIN_MEDIA)
            {
                cursor.setNotificationUri(getContext().getContentResolver(), JBSMContract.ArticleTable
                        .CONTENT_URI);
            }
            else if(uriType == ARTICLES_JOIN_ISSUES || uriType == ARTICLE_SEARCH_INFO)
            {
                cursor.setNotificationUri(getContext().getContentResolver(), JBSMContract.ArticleTable
                        .CONTENT_URI);
            }
            else if(uriType == JOURNALS_JOIN_ISSUES)
            {
                // The fixed journal-issue join is refreshed by changes notified on the journals
                // table URI from JBSMContract.
                cursor.setNotificationUri(getContext().getContentResolver(),
                        JBSMContract.JournalsTable.CONTENT_URI);
            }
            else
            {
                // make sure that the potential listeners are getting notified
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }

            // Each cursor returned here has a notification URI; only the early returns for
            // ISSUE_JOIN_ARTICLE and NOTES leave this step out.
            return cursor;
        }
        catch(Exception e)
        {
            // Any failure ends here: the trace goes to standard error and the caller gets null,
            // whether the URI was unknown or the SQL failed.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Required method.
     *
     * @return the mime type
     */
    @Override
    public String getType(Uri uri)
    {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Inserts one row into the table chosen by the URI and returns the request URI with the new
     * row ID appended. Most tables use CONFLICT_REPLACE, which removes a row that clashes on a
     * unique or primary key and writes the new one; article, file_size, license and announcements
     * use CONFLICT_IGNORE, which keeps the existing row and skips the insert. Unknown and
     * query-only codes throw IllegalArgumentException before anything is written or notified.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        long start = System.currentTimeMillis();

        // There is no try here, unlike in query: an unregistered path reaches default and the
        // IllegalArgumentException goes to the caller.
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Every non-throwing case overwrites this; the zero only satisfies definite assignment,
        // since the default branch throws.
        long id = 0;

        switch(uriType)
        {
            case JOURNALS:
                // With CONFLICT_REPLACE, inserting a journal whose key already exists replaces the
                // stored row instead of failing.
                id = db.insertWithOnConflict("journal", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case ARTICLES:
                // With CONFLICT_IGNORE, a duplicate makes insertWithOnConflict return -1 instead
                // of a row ID, so the URI built at the end ends in /-1, for example
                // .../article/-1, and does not name the existing row.
                id = db.insertWithOnConflict("article", null, values, SQLiteDatabase
                        .CONFLICT_IGNORE);
                break;
            case ISSUES:
                id = db.insertWithOnConflict("issue", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case JOURNALS_LINK:
                id = db.insertWithOnConflict("journal_link", null, values,
                        SQLiteDatabase
                                .CONFLICT_REPLACE);
                break;
            case SOCIETY_LINK:
                id = db.insertWithOnConflict("society_link", null, values,
                        SQLiteDatabase
                                .CONFLICT_REPLACE);
                break;
            case ARTICLES_REFERENCE:
                id = db.insertWithOnConflict("section", null, values,
                        SQLiteDatabase
                                .CONFLICT_REPLACE);
                break;
            case CONFIG:
                id = db.insertWithOnConflict("config", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case ARTICLES_MEDIA:
                id = db.insertWithOnConflict("article_media_type", null, values, SQLiteDatabase
                        .CONFLICT_REPLACE);
                break;
            case ARTICLES_AUTHORS:
                id = db.insertWithOnConflict("author", null, values, SQLiteDatabase
                        .CONFLICT_REPLACE);
                break;
            case ARTICLE_DATE:
                id = db.insertWithOnConflict("article_date", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case EDITORS:
                id = db.insertWithOnConflict("editors_and_board", null, values, SQLiteDatabase
                        .CONFLICT_REPLACE);
                break;
            case AIM_AND_SCOPE:
                id = db.insertWithOnConflict("aim_and_scope", null, values,
                        SQLiteDatabase
                                .CONFLICT_REPLACE);
                break;
            case FILE_SIZE:
                id = db.insertWithOnConflict("file_size", null, values,
                        SQLiteDatabase.CONFLICT_IGNORE);
                break;
            case NEW_AIP_COUNT:
                id = db.insertWithOnConflict("new_aip_table", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case HIGHLIGHT:
                id = db.insertWithOnConflict("highlight_object", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case LICENSE:
                id = db.insertWithOnConflict("license", null, values,
                        SQLiteDatabase.CONFLICT_IGNORE);
                break;
            case ANNOUNCEMENT:
                id = db.insertWithOnConflict("announcements", null, values,
                        SQLiteDatabase.CONFLICT_IGNORE);
                break;
            case TOP_ARTICLES:
                id = db.insertWithOnConflict("top_articles", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case DATES:
                id = db.insertWithOnConflict("dates", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case OPEN_ACCESS:
                id = db.insertWithOnConflict("open_access", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case FEED_CENTRAL_APP:
                id = db.insertWithOnConflict("feed_central_app", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case FEED_ENTRIES:
                id = db.insertWithOnConflict("feed_entries", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case JOURNAL_THEMES:
                id = db.insertWithOnConflict("journal_themes", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case APP_THEME:
                id = db.insertWithOnConflict("app_theme", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case SEARCH_HISTORY:
                id = db.insertWithOnConflict("search_history", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case FEED_CENTRAL_JOURNAL:
                id = db.insertWithOnConflict("feed_central_journal", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case USERS:
                id = db.insertWithOnConflict("users", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case JOURNAL_USER:
                id = db.insertWithOnConflict("journal_user", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case AUTHENTICATION:
                id = db.insertWithOnConflict("AuthenticationTbl", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case SEQUENTIAL_DOWNLOAD_TABLE:
                id = db.insertWithOnConflict("sequential_download", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case PARALLEL_DOWNLOAD_TABLE:
                id = db.insertWithOnConflict("parallel_download", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Observers of the request URI are notified even when the insert was ignored and id is -1;
        // the null observer argument means no registered observer is skipped.
        getContext().getContentResolver().notifyChange(uri, null);
        if(System.currentTimeMillis() - start > LONG_TIME)
        {
            // Created only so that the log line below carries the current stack trace; it is never
            // thrown.
            Exception e = new Exception();
            Log.d("DbDebug", "Long executing insert, took " + (System.currentTimeMillis() -
                    start) + " ms");
            Log.d("DbDebug", "INSERT: uri:" + uri + ", uritype: " + uriType, e);
        }
        // ContentUris adds the ID as a new path segment, so id 42 on .../journal gives
        // .../journal/42, a URI that sURIMatcher itself does not match, because no path is
        // registered with an ID segment.
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Deletes the rows of the table chosen by the URI that satisfy selection and selectionArgs,
     * notifies observers of the request URI and returns the count from SQLiteDatabase.delete. The
     * switch only resolves a table name, so one delete call serves all cases; a null selection
     * removes every row of that table.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        long start = System.currentTimeMillis();

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int rowsDeleted;

        // Declared final and assigned in every non-throwing branch, so the compiler guarantees the
        // delete below never runs without a table name.
        final String table;
        switch(uriType)
        {
            case JOURNALS:
                table = "journal";
                break;
            case ARTICLES:
                table = "article";
                break;
            case ISSUES:
                table = "issue";
                break;
            case JOURNALS_LINK:
                table = "journal_link";
                break;
            case SOCIETY_LINK:
                table = "society_link";
                break;
            case ARTICLES_REFERENCE:
                table = "section";
                break;
            case CONFIG:
                table = "config";
                break;
            case ARTICLES_MEDIA:
                table = "article_media_type";
                break;
            case ARTICLES_AUTHORS:
                table = "author";
                break;
            case ARTICLE_DATE:
                table = "article_date";
                break;
            case EDITORS:
                table = "editors_and_board";
                break;
            case AIM_AND_SCOPE:
                table = "aim_and_scope";
                break;
            case FILE_SIZE:
                table = "file_size";
                break;
            case NEW_AIP_COUNT:
                table = "new_aip_table";
                break;
            case HIGHLIGHT:
                table = "highlight_object";
                break;
            case ANNOUNCEMENT:
                table = "announcements";
                break;
            case LICENSE:
                table = "license";
                break;
            case TOP_ARTICLES:
                table = "top_articles";
                break;
            case DATES:
                table = "dates";
                break;
            case OPEN_ACCESS:
                table = "open_access";
                break;
            case FEED_CENTRAL_APP:
                table = "feed_central_app";
                break;
            case FEED_ENTRIES:
                table = "feed_entries";
                break;
            case JOURNAL_THEMES:
                table = "journal_themes";
                break;
            case APP_THEME:
                table = "app_theme";
                break;
            case SEARCH_HISTORY:
                table = "search_history";
                break;
            case FEED_CENTRAL_JOURNAL:
                table = "feed_central_journal";
                break;
            case USERS:
                table = "users";
                break;
            case JOURNAL_USER:
                table = "journal_user";
                break;
            case AUTHENTICATION:
                table = "AuthenticationTbl";
                break;
            case SEQUENTIAL_DOWNLOAD_TABLE:
                table = "sequential_download";
                break;
            case PARALLEL_DOWNLOAD_TABLE:
                table = "parallel_download";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // selectionArgs fill the ? placeholders in selection in order; for example, selection "x =
        // ?" with {"7"} deletes only the rows where x is 7.
        rowsDeleted = db.delete(table, selection, selectionArgs);

        // Sent even when rowsDeleted is 0, so observers may query again after a delete that
        // changed nothing.
        getContext().getContentResolver().notifyChange(uri, null);

        if(System.currentTimeMillis() - start > LONG_TIME)
        {
            Exception e = new Exception();
            Log.d("DbDebug", "Long executing delete, took " + (System.currentTimeMillis() -
                    start) + " ms");
            Log.d("DbDebug", "Delete: uri:" + uri + ", uritype: " + uriType, e);
        }

        return rowsDeleted;
    }

    /**
     * Applies values to the rows of the chosen table that match the selection and returns the
     * count reported by SQLiteDatabase.update. It accepts the same table codes as delete, and
     * query-only codes throw. Observers of the request URI are notified afterwards whatever the
     * count.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        long start = System.currentTimeMillis();
        // Assigned only by the cases that name the table first; the AIM_AND_SCOPE and EDITORS
        // cases pass their table name directly.
        String table;

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        int count;

        switch(uriType)
        {
            case AIM_AND_SCOPE:
                // These two cases pass null instead of selectionArgs, so the caller's arguments
                // are not applied; the selection has to carry its values written out, for example
                // "x = 12" rather than "x = ?" with arguments.
                count = db.update("aim_and_scope", values, selection, null);
                break;
            case EDITORS:
                count = db.update("editors_and_board", values, selection, null);
                break;
            case JOURNALS:
                table = "journal";
                // With a null selection every row of the table is updated, and count is then the
                // number of rows in the table.
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ARTICLES:
                table = "article";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ISSUES:
                table = "issue";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case JOURNALS_LINK:
                table = "journal_link";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case SOCIETY_LINK:
                table = "society_link";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ARTICLES_REFERENCE:
                table = "section";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ARTICLES_MEDIA:
                table = "article_media_type";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ARTICLES_AUTHORS:
                table = "author";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ARTICLE_DATE:
                table = "article_date";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case FILE_SIZE:
                table = "file_size";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case NEW_AIP_COUNT:
                table = "new_aip_table";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case HIGHLIGHT:
                table = "highlight_object";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case ANNOUNCEMENT:
                table = "announcements";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case LICENSE:
                table = "license";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case AUTHENTICATION:
                table = "AuthenticationTbl";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case CONFIG:
                table = "config";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case TOP_ARTICLES:
                table = "top_articles";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case DATES:
                table = "dates";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case OPEN_ACCESS:
                table = "open_access";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case FEED_CENTRAL_APP:
                table = "feed_central_app";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case FEED_ENTRIES:
                table = "feed_entries";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case FEED_CENTRAL_JOURNAL:
                table = "feed_central_journal";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case JOURNAL_THEMES:
                table = "journal_themes";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case APP_THEME:
                table = "app_theme";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case SEARCH_HISTORY:
                table = "search_history";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case USERS:
                table = "users";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case JOURNAL_USER:
                table = "journal_user";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case SEQUENTIAL_DOWNLOAD_TABLE:
                table = "sequential_download";
                count = db.update(table, values, selection, selectionArgs);
                break;
            case PARALLEL_DOWNLOAD_TABLE:
                table = "parallel_download";
                count = db.update(table, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Sent even when count is 0, as in insert and delete.
        getContext().getContentResolver().notifyChange(uri, null);
        if(System.currentTimeMillis() - start > LONG_TIME)
        {
            Exception e = new Exception();
            Log.d("DbDebug", "Long executing update, took " + (System.currentTimeMillis() -
                    start) + " ms");
            // Unlike insert and delete, the second log line records the selection instead of the
            // code, which points to the WHERE clause of a slow update.
            Log.d("DbDebug", "Update: uri:" + uri + ", selection: " + selection, e);
        }
        return count;
    }

}
