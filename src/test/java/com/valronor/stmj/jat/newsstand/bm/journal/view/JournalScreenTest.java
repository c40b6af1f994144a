/*
 * Base class for the journal screen tests. The SyncedServer rule prepares the data, start()
 * launches JournalHomeScreenActivity for a journal id the way the home screen does, and the
 * helpers find views, click, and read or write stored rows. Each action is followed by idle() so
 * queued work has finished before the next assertion.
 */
package com.valronor.stmj.jat.newsstand.bm.journal.view;

import static com.valronor.stmj.jat.newsstand.bm.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.articledetail.model.ArticleDetailTransferModel;
import com.valronor.stmj.jat.newsstand.bm.articledetail.view.ArticleDetailActivity;
import com.valronor.stmj.jat.newsstand.bm.journal.model.JournalNavigationModel;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The journal screen started as the home screen starts it, on the stand-in's synced metadata.
 */
public abstract class JournalScreenTest {

    /**
     * The Robolectric application context, used for both the content resolver and the string
     * resources.
     */
    protected final Context context = RuntimeEnvironment.getApplication();
    /**
     * Assigned by start(), so any helper that uses it needs start() to have run first.
     */
    protected JournalHomeScreenActivity activity;

    @Rule
    public final TestData.SyncedServer syncedServer = new TestData.SyncedServer();

    protected void start(String journalId) {
        Intent intent = new Intent(context, JournalHomeScreenActivity.class)
                .putExtra(context.getString(R.string.EXTRA_JOURNAL_NAVIGATION_MODEL), new JournalNavigationModel(journalId));
        // setup() takes the activity through create, start and resume. The idle that follows lets
        // its loading finish before the test looks at the views.
        activity = Robolectric.buildActivity(JournalHomeScreenActivity.class, intent).setup().get();
        idle();
    }

    protected View content(int containerId) {
        // Throws if no fragment is attached to the container, so callers must first reach a state
        // that shows one.
        return activity.getSupportFragmentManager().findFragmentById(containerId).getView();
    }

    protected static void click(View root, int id) {
        // The idle after the click lets its effects, including fragment changes and downloads on
        // the default scheduler, finish before returning.
        root.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        // The view must be a TextView. The text is converted to a plain String for comparison.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    protected static int itemCount(View root, int id) {
        // Reads the adapter's count, which includes rows that are not laid out.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    protected int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, null)) {
            // A null projection is enough because only the row count is used. The cursor is closed
            // on return.
            return cursor.getCount();
        }
    }

    protected void update(Uri uri, String selection, String arg, Object... keysAndValues) {
        // keysAndValues alternate column name and value. The selection takes exactly one argument.
        context.getContentResolver().update(uri, TestData.values(keysAndValues), selection, new String[]{arg});
        idle();
    }

    /** Checks that the article detail was started on the article, paging as the type says. */
    protected void assertArticleOpened(int articleType, String issuePii, String articleInfoId) {
        // getNextStartedActivity consumes the recorded intent, so a later call sees only
        // activities started after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailTransferModel model = intent.getParcelableExtra(context.getString(R.string.EXTRA_ARTICLE_DETAIL_TRANSFER_MODEL));
        assertEquals(articleType, model.getArticleType());
        assertEquals(issuePii, model.getIssuePii());
        assertEquals(articleInfoId, model.getArticleInfoId());
    }
}
