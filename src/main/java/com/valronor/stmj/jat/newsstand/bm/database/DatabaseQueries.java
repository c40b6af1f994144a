package com.valronor.stmj.jat.newsstand.bm.database;

/**
 * SQL statements for the provider URIs that join tables.
 */
public final class DatabaseQueries {

    private DatabaseQueries() {
    }

    /**
     * Every journal with its newest issue (by date), by journal name.
     */
    public static String getQueryForJournalIssueJoin() {
        // The subquery picks one newest issue per journal, so each journal appears once. A journal
        // with no issues still appears, with null issue columns.
        return "SELECT j._id, j.issn, j.name, j.access_type, j.color_code, j.journal_type, j.cover_image, "
                + "i.issue_pii, i.date, i.vol_no, i.issue_no, i.release_date_display, i.cover_image AS issue_cover_image "
                + "FROM journal j LEFT JOIN issue i ON i._id = "
                + "(SELECT _id FROM issue WHERE journal_id = j._id ORDER BY date DESC LIMIT 1) ORDER BY j.name";
    }
}
