package com.valronor.stmj.jat.newsstand.bm.utils;

import android.content.Context;
import android.database.Cursor;

import com.valronor.stmj.jat.newsstand.bm.bean.OAInfo;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

/**
 * Open-access rules. An identifier of 0 means not open access; a journal whose identifier is
 * {@link #OA_IDENTIFIER_FULL} is open access as a whole, any other non-zero identifier marks only
 * the journal, issue or article it belongs to.
 */
public class OaUtils {

    public static final int OA_IDENTIFIER_NONE = 0;
    public static final int OA_IDENTIFIER_FULL = 1;

    /**
     * The open-access columns of a row that joins open_access (as in the search query).
     */
    public static OAInfo getOpenAccessInfo(Cursor cursor) {
        OAInfo oaInfo = new OAInfo();
        // getColumnIndex gives -1 for a missing column and get(-1) throws, so these six columns
        // must be in the projection.
        oaInfo.setOaIdentifier(cursor.getInt(cursor.getColumnIndex("oa_identifier")));
        oaInfo.setOaSinceDate(cursor.getString(cursor.getColumnIndex("oa_since_date")));
        oaInfo.setOaStatusArchive(cursor.getString(cursor.getColumnIndex("oa_status_archive")));
        oaInfo.setOaStatusDisplay(cursor.getString(cursor.getColumnIndex("oa_status_display")));
        oaInfo.setOaDisplaySponsorName(cursor.getString(cursor.getColumnIndex("oa_display_sponsor_name")));
        oaInfo.setOaDisplayLicense(cursor.getString(cursor.getColumnIndex("oa_display_license")));
        // Optional column: read only when the projection has it.
        int htmlIndex = cursor.getColumnIndex("oa_info_html");
        if (htmlIndex != -1) {
            oaInfo.setOaInfoHtml(cursor.getString(htmlIndex));
        }
        return oaInfo;
    }

    /**
     * The stored open-access record for a journal ISSN, issue PII or article id; a record with
     * identifier 0 when there is none.
     */
    public static OAInfo getOaInfoWithDefault(Context context, String keyValue) {
        // Short-circuits before the query, where a null selection argument could not be bound.
        if (keyValue == null) {
            return new OAInfo();
        }
        // A null projection returns all columns, so oa_info_html is read when the table has it.
        try (Cursor cursor = context.getContentResolver().query(JBSMContract.OpenAccessTable.CONTENT_URI,
                null, "key_value=?", new String[]{keyValue}, null)) {
            // Only the first matching row counts. A null or empty cursor yields the default record
            // with identifier 0.
            return cursor != null && cursor.moveToFirst() ? getOpenAccessInfo(cursor) : new OAInfo();
        }
    }

    public static boolean isOpenAccessIssue(int journalOaIdentifier, int issueOaIdentifier) {
        // For example, (1, 0) gives true, (2, 0) gives false, and (2, 5) gives true: a non-full
        // journal identifier opens only the journal.
        return journalOaIdentifier == OA_IDENTIFIER_FULL || issueOaIdentifier != OA_IDENTIFIER_NONE;
    }

    public static boolean isOpenAccessArticle(int journalOaIdentifier, int issueOaIdentifier, int articleOaIdentifier) {
        // Adds the article's own identifier, so (0, 0, 3) is open access.
        return isOpenAccessIssue(journalOaIdentifier, issueOaIdentifier) || articleOaIdentifier != OA_IDENTIFIER_NONE;
    }

    /**
     * An article in press belongs to no issue yet, so only the journal and the article count.
     */
    public static boolean isOpenAccessAip(int journalOaIdentifier, int articleOaIdentifier) {
        // No issue identifier here: (1, 0) is true, (2, 0) is false, and (0, 3) is true.
        return journalOaIdentifier == OA_IDENTIFIER_FULL || articleOaIdentifier != OA_IDENTIFIER_NONE;
    }

    /**
     * "Open access since" is shown for an issue that became open access on its own; in a journal
     * that is open access as a whole it tells nothing.
     */
    public static boolean isDisplayOaSinceDate(int journalOaIdentifier, int issueOaIdentifier) {
        // For example, (0, 5) shows the date and (1, 5) does not; an issue with identifier 0 never
        // shows it.
        return journalOaIdentifier != OA_IDENTIFIER_FULL && issueOaIdentifier != OA_IDENTIFIER_NONE;
    }
}
