/*
 * Exercises the app's content provider through a ContentResolver, against journals seeded before
 * each test. It covers insert conflicts, update and delete counts, the view joining each journal
 * with its newest issue, batches applied as one transaction, and rejection of unknown paths. Every
 * test begins from the state that setUp builds and tearDown resets, and relies on seeded rows such
 * as A1, A2 and A3.
 */
package com.valronor.stmj.jat.newsstand.bm.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.valronor.stmj.jat.newsstand.bm.TestData;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JBSMContentProviderTest {

    /**
     * Set in setUp from the Robolectric application, so each test gets the resolver for the same
     * provider it seeded.
     */
    private ContentResolver resolver;

    @After
    public void tearDown() throws Exception {
        // Resets the test data so the next test starts from a fresh seed.
        TestData.tearDown();
    }

    @Before
    public void setUp() {
        // Must run before seedJournals, which writes into the state that setUp prepares.
        TestData.setUp();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        TestData.seedJournals(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns null when no row matches, which the tests use to show that a delete or a rolled-back
     * insert left nothing behind. The try-with-resources block closes the cursor on both paths.
     */
    private String titleOf(String articleId) {
        try (Cursor cursor = resolver.query(JBSMContract.ArticleTable.CONTENT_URI, new String[]{"title"},
                "article_info_id=?", new String[]{articleId}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void insertsQueriesUpdatesAndDeletes() {
        // article rows keep the first insert (conflict ignore); other tables replace
        TestData.insert(RuntimeEnvironment.getApplication(), JBSMContract.ArticleTable.CONTENT_URI,
                "article_info_id", "A1", "title", "Duplicate");
        // The seeded title is still there, so the second insert with the same id was ignored
        // rather than replacing the row.
        assertEquals("Cardiac rhythm", titleOf("A1"));

        assertEquals(1, resolver.update(JBSMContract.ArticleTable.CONTENT_URI, TestData.values("title", "Renamed"),
                "article_info_id=?", new String[]{"A1"}));
        assertEquals("Renamed", titleOf("A1"));

        // Journal 1 holds two seeded articles, A1 among them. A3 belongs to another journal and
        // survives the delete.
        assertEquals(2, resolver.delete(JBSMContract.ArticleTable.CONTENT_URI, "journal_id=?", new String[]{"1"}));
        assertNull(titleOf("A1"));
        assertEquals("Asthma in adults", titleOf("A3"));
    }

    @Test
    public void joinsEachJournalWithItsNewestIssue() {
        // Gives journal 1 an older issue, I0, so the join has to pick the newer seeded issue I1
        // rather than just any issue.
        TestData.insert(RuntimeEnvironment.getApplication(), JBSMContract.IssueTable.CONTENT_URI,
                "issue_pii", "I0", "journal_id", 1, "date", "2025-06-01");
        try (Cursor cursor = resolver.query(JBSMContract.JournalJoinIssuesTable.CONTENT_URI, null, null, null, null)) {
            // One row per seeded journal: the extra issue adds no row.
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Heart Journal", cursor.getString(cursor.getColumnIndex("name")));
            assertEquals("I1", cursor.getString(cursor.getColumnIndex("issue_pii")));
        }
    }

    @Test
    public void appliesABatchInOneTransaction() throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(JBSMContract.ArticleTable.CONTENT_URI)
                .withValues(TestData.values("article_info_id", "A9", "title", "Batch")).build());
        operations.add(ContentProviderOperation.newDelete(JBSMContract.ArticleTable.CONTENT_URI)
                .withSelection("article_info_id=?", new String[]{"A2"}).build());
        // Both operations commit: A9 is added and A2 removed.
        resolver.applyBatch(JBSMContract.AUTHORITY, operations);
        assertEquals("Batch", titleOf("A9"));
        assertNull(titleOf("A2"));

        operations.clear();
        operations.add(ContentProviderOperation.newInsert(JBSMContract.ArticleTable.CONTENT_URI)
                .withValues(TestData.values("article_info_id", "A10", "title", "Rolled back")).build());
        // The second operation targets an unregistered path, so the provider throws. A10 is then
        // absent, which shows the earlier insert in the same batch was rolled back.
        operations.add(ContentProviderOperation.newInsert(Uri.parse("content://" + JBSMContract.AUTHORITY + "/nowhere"))
                .withValues(TestData.values("x", 1)).build());
        assertThrows(IllegalArgumentException.class, () -> resolver.applyBatch(JBSMContract.AUTHORITY, operations));
        assertNull(titleOf("A10"));
    }

    @Test
    public void rejectsAnUnknownUri() {
        Uri unknown = Uri.parse("content://" + JBSMContract.AUTHORITY + "/nowhere");
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, TestData.values("x", 1)));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, TestData.values("x", 1), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        // For an unknown path, query returns null instead of throwing, unlike insert, update and
        // delete.
        assertNull(resolver.query(unknown, null, null, null, null));
    }
}
