/*
 * Looks up one journal's ISSN by its _id through the content resolver, returning null when the
 * provider gives no cursor or no row matches.
 */
package com.valronor.stmj.jat.newsstand.bm.api;

import android.content.Context;
import android.database.Cursor;

import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

/**
 * Reads journal data through JBSMContentProvider.
 */
public class JournalHelper {

    public String getJournalIssnFromJournalId(Context context, int journalId) {
        // A null cursor is allowed here, because try-with-resources skips close for a null
        // resource.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.JournalsTable.CONTENT_URI,
                new String[]{"issn"}, "_id=?", new String[]{String.valueOf(journalId)}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
