/*
 * An immutable holder for one history entry's text, read by the search screen to list past
 * searches.
 */
package com.valronor.stmj.jat.newsstand.bm.search.model;

/**
 * One saved search text.
 */
public class SearchHistoryModel {

    private final String title;

    public SearchHistoryModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
