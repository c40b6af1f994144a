/*
 * Read-only view of one server reply: every field is private with a getter and no setter, so code
 * outside these classes can read what was received but not change it. The nested classes describe
 * the parts, and most of their fields match columns of DBHelper tables with similar names. Lists
 * start out null and each getter returns the list itself, so a caller must handle null as well as
 * an empty list.
 */
package com.valronor.stmj.jat.newsstand.bm.bean.model.response;

import com.valronor.stmj.jat.newsstand.bm.app.AppAdsConfigModel;
import com.valronor.stmj.jat.newsstand.bm.app.AppConfigModel;
import com.valronor.stmj.jat.newsstand.bm.bean.OAInfo;

import java.util.List;

/**
 * The app metadata that the content server sends: config, ads config, theme, journals, issues with
 * their articles, articles in press, open-access records, announcements, RSS feeds and the most read
 * articles.
 */
public class AppDataResponseBean {
    private AppConfigModel config;
    private AppAdsConfigModel adsConfig;
    private Theme theme;
    private List<Journal> journals;
    private List<Issue> issues;
    /**
     * Holds the same Article type as Issue.getArticles; which list an article arrives in is the
     * only thing that marks it as in press, because Article has no such field.
     */
    private List<Article> articlesInPress;
    /**
     * One record per key; open_access keys its rows by key_value, so two records with the same key
     * cannot both be stored as separate rows.
     */
    private List<OpenAccess> openAccess;
    private List<Announcement> announcements;
    private List<RssFeed> rssFeeds;
    /**
     * Ranks come per article; top_articles keys its rows by article_info_id, so each article has
     * at most one rank row.
     */
    private List<TopArticle> topArticles;

    public AppConfigModel getConfig() {
        return config;
    }

    public AppAdsConfigModel getAdsConfig() {
        return adsConfig;
    }

    public Theme getTheme() {
        return theme;
    }

    public List<Journal> getJournals() {
        return journals;
    }

    public List<Issue> getIssues() {
        return issues;
    }

    public List<Article> getArticlesInPress() {
        return articlesInPress;
    }

    public List<OpenAccess> getOpenAccess() {
        return openAccess;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }

    public List<RssFeed> getRssFeeds() {
        return rssFeeds;
    }

    public List<TopArticle> getTopArticles() {
        return topArticles;
    }

    /**
     * Three colour strings, as in the app_theme and journal_themes columns; nothing here checks or
     * parses their format.
     */
    public static class Theme {
        private String colorPrimary;
        private String colorPrimaryDark;
        private String colorAccent;

        public String getColorPrimary() {
            return colorPrimary;
        }

        public String getColorPrimaryDark() {
            return colorPrimaryDark;
        }

        public String getColorAccent() {
            return colorAccent;
        }
    }

    /**
     * Fields line up with the journal table columns, with id going to _id; that column is not
     * AUTOINCREMENT, so the id given here can be stored as the row id.
     */
    public static class Journal {
        private int id;
        private String issn;
        private String name;
        private String accessType;
        private String colorCode;
        private String journalType;
        private String coverImage;

        public int getId() {
            return id;
        }

        public String getIssn() {
            return issn;
        }

        public String getName() {
            return name;
        }

        public String getAccessType() {
            return accessType;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getJournalType() {
            return journalType;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }

    /**
     * Mirrors the issue table, where issue_pii is UNIQUE; free and newIssue are booleans here
     * while the table keeps is_free and is_new_issue as INTEGER 0 or 1.
     */
    public static class Issue {
        private String issuePii;
        private int journalId;
        private String date;
        private String volNo;
        private String issueNo;
        private String releaseDateDisplay;
        private String releaseDateAbbrDisplay;
        private String title;
        private String issueType;
        private String coverImage;
        private boolean free;
        private boolean newIssue;
        /**
         * Articles nested in the issue; Article has no issue PII field, so the issue it belongs to
         * is known only from this nesting.
         */
        private List<Article> articles;

        public String getIssuePii() {
            return issuePii;
        }

        public int getJournalId() {
            return journalId;
        }

        public String getDate() {
            return date;
        }

        public String getVolNo() {
            return volNo;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getReleaseDateDisplay() {
            return releaseDateDisplay;
        }

        public String getReleaseDateAbbrDisplay() {
            return releaseDateAbbrDisplay;
        }

        public String getTitle() {
            return title;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isNewIssue() {
            return newIssue;
        }

        public List<Article> getArticles() {
            return articles;
        }
    }

    /**
     * One article; its list fields correspond to rows of the author, section and
     * article_media_type tables rather than to columns of the article table.
     */
    public static class Article {
        private String articleInfoId;
        private int journalId;
        private String title;
        /**
         * Kept as a list; the author table's UNIQUE (article_info_id, author_name) pair means a
         * name repeated for one article fits in one row only.
         */
        private List<String> authors;
        private String abstractHtml;
        private String pageRange;
        private String dateOfRelease;
        private String articleType;
        /**
         * The section table has the same kind of UNIQUE pair, on (article_info_id, section_title).
         */
        private List<String> sections;
        private List<Media> media;

        public String getArticleInfoId() {
            return articleInfoId;
        }

        public int getJournalId() {
            return journalId;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getAuthors() {
            return authors;
        }

        public String getAbstractHtml() {
            return abstractHtml;
        }

        public String getPageRange() {
            return pageRange;
        }

        public String getDateOfRelease() {
            return dateOfRelease;
        }

        public String getArticleType() {
            return articleType;
        }

        public List<String> getSections() {
            return sections;
        }

        public List<Media> getMedia() {
            return media;
        }
    }

    /**
     * Fields match article_media_type's media_type_id, media_url and media_title columns; that
     * table is UNIQUE on (article_info_id, media_url), so each URL appears once per article.
     */
    public static class Media {
        private String type;
        private String url;
        private String title;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /** An open-access record, keyed by journal ISSN, issue PII or article id. */
    public static class OpenAccess extends OAInfo {
        /**
         * Matches key_value, the primary key of the open_access table.
         */
        private String keyValue;

        public String getKeyValue() {
            return keyValue;
        }
    }

    /**
     * Matches the announcements table, whose is_read column has no field here and defaults to 0.
     */
    public static class Announcement {
        private String id;
        private String title;
        private String description;
        private String date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Feed header with its entries nested inside it; the feed_central_app table has these three
     * columns plus feed_type.
     */
    public static class RssFeed {
        private String feedId;
        private String title;
        private String url;
        private List<RssEntry> entries;

        public String getFeedId() {
            return feedId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<RssEntry> getEntries() {
            return entries;
        }
    }

    /**
     * Fields match feed_entries, where each entry also carries a feed_id; here the nesting in
     * RssFeed gives that link.
     */
    public static class RssEntry {
        private String entryId;
        private String title;
        private String link;
        private String description;
        private String date;

        public String getEntryId() {
            return entryId;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }
    }

    /** A journal's most read article and its rank (1 is the most read). */
    public static class TopArticle {
        private String articleInfoId;
        private int journalId;
        private int rank;

        public String getArticleInfoId() {
            return articleInfoId;
        }

        public int getJournalId() {
            return journalId;
        }

        public int getRank() {
            return rank;
        }
    }
}
