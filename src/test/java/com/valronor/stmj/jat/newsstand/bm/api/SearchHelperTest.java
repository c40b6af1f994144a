/*
 * Checks SearchHelper against the rows seeded by TestData. Free text is matched in each stored
 * field, results can be narrowed to a journal or an issue, and each result carries its journal,
 * issue and open-access data. The search history keeps a cap and an order, updates repeated terms
 * and can be cleared. Each test starts on a freshly seeded database, and the reset in tearDown
 * lets the next one do the same.
 */
package com.valronor.stmj.jat.newsstand.bm.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valronor.stmj.jat.newsstand.bm.TestData;
import com.valronor.stmj.jat.newsstand.bm.bean.ArticleInfo;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;
import com.valronor.stmj.jat.newsstand.bm.search.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    private final SearchHelper searchHelper = new SearchHelper();
    private Context context;

    @After
    public void tearDown() throws Exception {
        TestData.tearDown();
    }

    @Before
    public void setUp() {
        TestData.setUp();
        context = RuntimeEnvironment.getApplication();
        TestData.seedJournals(context);
    }

    /**
     * Reduces the results to article ids, so the assertions check order as well as membership; a
     * journalId of 0 with a null issue means no narrowing.
     */
    private List<String> search(String text, int journalId, String issuePii) {
        List<String> ids = new ArrayList<>();
        for (ArticleInfo articleInfo : searchHelper.getSearchDataFromDb(context, text, journalId, issuePii)) {
            ids.add(articleInfo.getArticleInfoId());
        }
        return ids;
    }

    @Test
    public void findsArticlesByEveryTextField() {
        assertEquals(List.of("A1"), search("rhythm", 0, null));
        // Both articles by the same author match, and the expected order is A3 first, then A1.
        assertEquals(List.of("A3", "A1"), search("Smith", 0, null));
        assertEquals(List.of("A1"), search("arrhythmia", 0, null));
        assertEquals(List.of("A1"), search("ventricular", 0, null));
        // A highlight's note and its selected text are both searched.
        assertEquals(List.of("A3"), search("dosage", 0, null));
        assertEquals(List.of("A3"), search("inhaler", 0, null));
        assertEquals(List.of("A2"), search("Surgical", 0, null));
        assertEquals(List.of(), search("nothing like it", 0, null));
        // A term containing a single quote must not break the query; it simply matches nothing.
        assertEquals(List.of(), search("O'Brien", 0, null));
    }

    @Test
    public void limitsToAJournalOrAnIssue() {
        // A journal id keeps only that journal's match; below, an issue pii narrows the results on
        // its own, with journal id 0.
        assertEquals(List.of("A1"), search("Smith", 1, null));
        assertEquals(List.of("A3"), search("Smith", 2, null));
        assertEquals(List.of("A3"), search("Smith", 0, "I2"));
    }

    @Test
    public void resultsCarryJournalIssueAndOpenAccess() {
        // "Valve" finds only A2, whose open-access row is keyed by its article id with identifier
        // 2.
        List<ArticleInfo> results = searchHelper.getSearchDataFromDb(context, "Valve", 1, null);
        ArticleInfo valve = results.get(0);
        assertEquals("Heart Journal", valve.getJournalName());
        assertEquals("11112222", valve.getJournalISSN());
        assertEquals("Jan 2026", valve.getReleaseDateDisplay());
        assertEquals(2, valve.getOaInfo().getOaIdentifier());
        assertEquals("Open Access", valve.getOaInfo().getOaStatusDisplay());
        assertTrue(valve.isOAVisible());
        // A1 has no open-access row, so its flag is false.
        assertFalse(searchHelper.getSearchDataFromDb(context, "Cardiac", 1, null).get(0).isOAVisible());

        // the journal's open access is the article's journal's, also when the search spans all journals
        TestData.insert(context, JBSMContract.OpenAccessTable.CONTENT_URI, "key_value", "33334444", "oa_identifier", 1);
        // A row keyed by the second journal's ISSN gives A3 identifier 1, although the search
        // spans all journals.
        assertEquals(1, searchHelper.getSearchDataFromDb(context, "Asthma", 0, null).get(0).getOaInfo().getOaIdentifier());
    }

    @Test
    public void searchHistorySavesUpdatesListsAndClears() throws InterruptedException {
        // Twelve distinct terms, with a short sleep between saves so each gets a later timestamp
        // and the order is fixed.
        for (int i = 0; i < 12; i++) {
            searchHelper.insertOrUpdateSearchTextInDb(context, "term" + i);
            Thread.sleep(2);
        }
        // Saving term0 again updates its existing row and moves it to the top instead of adding a
        // thirteenth entry.
        searchHelper.insertOrUpdateSearchTextInDb(context, "term0");
        List<SearchHistoryModel> history = searchHelper.getSearchHistoryFromDb(context);
        // Only ten are listed, newest first: term0, then term11, with the oldest terms left out.
        assertEquals(10, history.size());
        assertEquals("term0", history.get(0).getTitle());
        assertEquals("term11", history.get(1).getTitle());

        // Delete returns true only when rows were removed; a second delete on the empty history
        // returns false.
        assertTrue(searchHelper.deleteSearchHistoryFromDb(context));
        assertTrue(searchHelper.getSearchHistoryFromDb(context).isEmpty());
        assertFalse(searchHelper.deleteSearchHistoryFromDb(context));
    }
}
