/*
 * Immutable value holding a journal's id, name, ISSN and the bytes its downloaded content takes,
 * as read by the usage query and handed to the usage screens' listeners.
 */
package com.valronor.stmj.jat.newsstand.bm.usage.model;

/**
 * A journal and the bytes its downloaded content takes.
 */
public class JournalSizeBean {
    private final String journalId;
    private final String journalName;
    private final String journalIssn;
    /**
     * Raw bytes, not a formatted size; the usage screens format it with
     * Formatter.formatShortFileSize.
     */
    private final long size;

    public JournalSizeBean(String journalId, String journalName, String journalIssn, long size) {
        this.journalId = journalId;
        this.journalName = journalName;
        this.journalIssn = journalIssn;
        this.size = size;
    }

    public String getJournalId() {
        return journalId;
    }

    public String getJournalName() {
        return journalName;
    }

    public String getJournalIssn() {
        return journalIssn;
    }

    public long getSize() {
        return size;
    }
}
