/*
 * Checks that TocTransferModel survives being written to a Parcel and read back through its
 * CREATOR. Every constructor field comes back unchanged, a null issue number stays null, and the
 * bookmark filter flag is not carried across.
 */
package com.valronor.stmj.jat.newsstand.bm.issue.toc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TocTransferModelTest {

    @Test
    public void survivesAParcelRoundTripWithoutItsFilters() {
        // The last constructor argument, the issue number, is null, to check that a null survives
        // the round trip.
        TocTransferModel model = new TocTransferModel(7, "11112222", "free", "#AA0000", "journal",
                "I1", "2026-01-01", "12", null);
        model.setBookmarkFiltered(true);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading. Otherwise createFromParcel would start reading at the
        // end of what was written.
        parcel.setDataPosition(0);
        TocTransferModel copy = TocTransferModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(7, copy.getJournalId());
        assertEquals("11112222", copy.getJournalIssn());
        assertEquals("free", copy.getJournalAccessType());
        assertEquals("#AA0000", copy.getJournalColorCode());
        assertEquals("journal", copy.getJournalType());
        assertEquals("I1", copy.getIssuePii());
        assertEquals("2026-01-01", copy.getIssueReleaseDate());
        assertEquals("12", copy.getIssueVol());
        assertNull(copy.getIssueNo());
        // The flag was set to true before writing but reads false, so filter state is not part of
        // the parcel.
        assertFalse(copy.isBookmarkFiltered());
    }
}
