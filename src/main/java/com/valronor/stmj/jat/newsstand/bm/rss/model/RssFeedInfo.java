/*
 * An immutable pair of a feed's id and title, built from a feed table row and handed to the
 * listener when that feed is tapped.
 */
package com.valronor.stmj.jat.newsstand.bm.rss.model;

/**
 * One stored RSS feed.
 */
public class RssFeedInfo {
    private final String feedId;
    private final String rssFeedTitle;

    public RssFeedInfo(String feedId, String rssFeedTitle) {
        this.feedId = feedId;
        this.rssFeedTitle = rssFeedTitle;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getRssFeedTitle() {
        return rssFeedTitle;
    }
}
