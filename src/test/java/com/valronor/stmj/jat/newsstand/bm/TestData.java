/*
 * Static helpers shared by the Robolectric tests. setUp must run before anything that subscribes
 * on RxJava's io scheduler. tearDown must follow every test, because the fields it resets are
 * static and outlive each test's Application. Between the two, the local content server is
 * started, its metadata is stored through the app's own service, and seed rows go in through the
 * content resolver. The UI helpers run the main looper after each action, so posted work has
 * landed before assertions read the screen.
 */
package com.valronor.stmj.jat.newsstand.bm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.app.ApplicationLifecycleHandler;
import com.valronor.stmj.jat.newsstand.bm.database.DBHelper;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.multijournal.view.MultiJournalHomeScreenActivity;

import butterknife.internal.DebouncingOnClickListener;

import contentserver.ContentServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared test set-up: a fresh journal DB for each test, RxJava on the test thread, and rows seeded
 * through JBSMContentProvider.
 */
public final class TestData {

    private TestData() {
    }

    /** Runs RxJava's background work on the test thread. */
    public static void setUp() {
        // With trampoline in place of io, subscribeOn(io) work runs synchronously on the calling
        // thread, so results are stored before the call returns; RxJavaPlugins.reset in tearDown
        // undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * Clears the app's process-wide singletons, so the next test's Application starts afresh as a
     * new process would.
     */
    public static void tearDown() throws Exception {
        RxJavaPlugins.reset();
        // Setting the static DBHelper field to null makes the next use build a new one for the new
        // test's Application; the listener list on the lifecycle singleton is emptied next for the
        // same reason.
        field(DBHelper.class, "sInstance").set(null, null);
        ((List<?>) field(ApplicationLifecycleHandler.class, "listeners").get(ApplicationLifecycleHandler.INSTANCE)).clear();
        // The started-activity count is zeroed so the previous test's activities are not still
        // counted when the next test starts its first one.
        field(ApplicationLifecycleHandler.class, "startedActivities").setInt(ApplicationLifecycleHandler.INSTANCE, 0);
        // A click's re-enabling post dies with the test's looper.
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
    }

    /**
     * getDeclaredField finds fields declared on exactly that class, private ones included, but not
     * inherited ones; a renamed field surfaces as NoSuchFieldException from tearDown.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts the content-server stand-in on the port of the app's content_server_url. */
    public static HttpServer startServer(Context context) throws Exception {
        // Only the port is taken from the configured URL, so the server listens where the app
        // sends its requests; Uri.getPort returns -1 when the URL names no port.
        int port = Uri.parse(context.getString(R.string.content_server_url)).getPort();
        // The data directory is a relative path, so it resolves against the working directory and
        // tests must run from the module root.
        return ContentServer.start(port, Paths.get("stubs/content-server/data"));
    }

    /** Stores the stand-in's app metadata as the foreground sync does. */
    public static void sync(Context context) {
        // blockingGet waits for the processing to finish and rethrows its error, so a failed sync
        // fails the caller right there.
        ContentServiceFactory.getAppMetadataService().process(context).blockingGet();
    }

    /**
     * For each test: set up as above, the content-server stand-in started and its metadata synced;
     * afterwards the server stops and the app's singletons are cleared.
     */
    public static class SyncedServer extends ExternalResource {

        /**
         * Set in before() and exposed through server(), so a test can stop it midway to make the
         * app's requests fail.
         */
        private HttpServer server;

        public HttpServer server() {
            return server;
        }

        @Override
        protected void before() throws Exception {
            // setUp comes first so the sync below completes on this thread before any test body
            // runs.
            setUp();
            Context context = RuntimeEnvironment.getApplication();
            server = startServer(context);
            sync(context);
        }

        @Override
        protected void after() {
            // The server stops before tearDown, so its port is freed even if the reflective reset
            // throws.
            server.stop(0);
            try {
                tearDown();
            } catch (Exception e) {
                // after() cannot declare checked exceptions, so a reflection failure is rethrown
                // unchecked and still fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the home screen as the launcher does, opens the Explore tab and taps its entry. */
    public static MultiJournalHomeScreenActivity openExplore(Context context, int entry) {
        // setup() takes the activity built from the package's launch intent through create, start
        // and resume.
        MultiJournalHomeScreenActivity activity = Robolectric.buildActivity(MultiJournalHomeScreenActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        idle();
        ((RecyclerView) activity.findViewById(R.id.rvNavOptions)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        click(activity.findViewById(R.id.lv_explore), entry);
        return activity;
    }

    public static void idle() {
        // Runs the main looper's tasks that are due now, including any a task posts during the
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top of the home screen's container. */
    public static Fragment top(MultiJournalHomeScreenActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerMultiJournal);
    }

    public static void back(MultiJournalHomeScreenActivity activity) {
        activity.onBackPressed();
        idle();
    }

    public static void click(ListView listView, int position) {
        // The row view is built fresh from the adapter instead of taken from the list, so
        // positions that are not on screen can still be clicked; the position doubles as the row
        // id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        idle();
    }

    public static ContentValues values(Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Every value is stored as its String.valueOf text, so 1 becomes "1" and null becomes
            // "null". An odd argument count throws ArrayIndexOutOfBoundsException, and a
            // non-String key throws ClassCastException.
            values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return values;
    }

    public static void insert(Context context, Uri uri, Object... keysAndValues) {
        context.getContentResolver().insert(uri, values(keysAndValues));
    }

    public static int count(Context context, Uri uri) {
        // Queries every row of the uri with no selection; try-with-resources closes the cursor
        // after counting.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Two journals (ids 1 and 2) with an issue each and three articles. */
    public static void seedJournals(Context context) {
        // Journal ids are given explicitly so the issue and article rows below can refer to them
        // by journal_id.
        insert(context, JBSMContract.JournalsTable.CONTENT_URI, "_id", 1, "issn", "11112222", "name", "Heart Journal");
        insert(context, JBSMContract.JournalsTable.CONTENT_URI, "_id", 2, "issn", "33334444", "name", "Lung Journal");
        insert(context, JBSMContract.IssueTable.CONTENT_URI, "issue_pii", "I1", "journal_id", 1, "date", "2026-01-01",
                "release_date_display", "January 2026", "release_date_abbr_display", "Jan 2026", "vol_no", "12", "issue_no", "1");
        insert(context, JBSMContract.IssueTable.CONTENT_URI, "issue_pii", "I2", "journal_id", 2, "date", "2026-02-01",
                "release_date_display", "February 2026", "release_date_abbr_display", "Feb 2026", "vol_no", "7", "issue_no", "2");
        // Only A1 has abstract and full text, so a word from either can match no other article.
        insert(context, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", "A1", "journal_id", 1, "issue_pii", "I1",
                "title", "Cardiac rhythm", "author", "Smith J", "abstract_html_text", "<p>arrhythmia outcomes</p>",
                "fulltext_html_text", "<p>ventricular study</p>", "date_of_release", "2026-01-05");
        insert(context, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", "A2", "journal_id", 1, "issue_pii", "I1",
                "title", "Valve repair", "author", "Jones K", "date_of_release", "2026-01-20");
        insert(context, JBSMContract.ArticleTable.CONTENT_URI, "article_info_id", "A3", "journal_id", 2, "issue_pii", "I2",
                "title", "Asthma in adults", "author", "Smith J", "date_of_release", "2026-02-03");
        // The section, highlight and open-access rows each attach to a different article, so each
        // searchable field can be checked on its own.
        insert(context, JBSMContract.SectionTable.CONTENT_URI, "article_info_id", "A2", "section_title", "Surgical technique");
        insert(context, JBSMContract.HighlightTable.CONTENT_URI, "selected_article_info_id", "A3", "select_text", "inhaler", "note", "check dosage");
        insert(context, JBSMContract.OpenAccessTable.CONTENT_URI, "key_value", "A2", "oa_identifier", 2,
                "oa_status_display", "Open Access");
    }
}
