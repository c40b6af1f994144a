/*
 * Searches the local article database in two passes and keeps a search history table. The first
 * query matches the text with LIKE against title, full text, abstract, author, highlight notes and
 * selected text, and section titles, optionally limited to one journal or one issue, and returns
 * article ids. The second query joins those ids to issue, journal, media counts, note counts and
 * open-access rows; each result row becomes an ArticleInfo with its open-access info resolved.
 * getSearchDataFromDb chains the two passes and returns early on no match, because the second
 * query needs at least one id. The history side stores each searched text with a timestamp on an
 * IO thread, lists the ten newest titles, and clears the table.
 */
package com.valronor.stmj.jat.newsstand.bm.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valronor.stmj.jat.newsstand.bm.bean.ArticleInfo;
import com.valronor.stmj.jat.newsstand.bm.bean.OAInfo;
import com.valronor.stmj.jat.newsstand.bm.database.DBHelper;
import com.valronor.stmj.jat.newsstand.bm.search.model.SearchHistoryModel;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.DateUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.OaUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This is use SearchHelper class which added for all searching.
 */

public class SearchHelper {

    /**
     * Maps the row the cursor is on to an ArticleInfo, so the cursor must already be on a row and
     * must carry the columns selected by getSearchInfoQuery. A missing column makes getColumnIndex
     * return -1, so the three optional abstract columns below are read only when present, and
     * otherwise keep the bean's defaults.
     */
    private ArticleInfo getArticleInfoForSearch(Context context, Cursor cursor) {
        ArticleInfo articleInfo = new ArticleInfo();

        articleInfo.setArticleInfoId(cursor.getString(cursor.getColumnIndex("article_info_id")));
        //Get Article title
        articleInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        //Get author name
        articleInfo.setAuthors(cursor.getString(cursor.getColumnIndex("author")));
        //Get release date display
        final String releaseDateDisplay = cursor.getString(cursor.getColumnIndex("release_date_display"));
        final String releaseDateAbbrDisplay = cursor.getString(cursor.getColumnIndex("release_date_abbr_display"));
        // Both the abbreviated and the full release date text go to AppUtils along with whether
        // the device is a tablet, and AppUtils chooses the form to display.
        articleInfo.setReleaseDateDisplay(AppUtils.getIssueDate(AppUtils.isTablet(context), releaseDateAbbrDisplay, releaseDateDisplay));
        //Get date
        articleInfo.setIssueDate(cursor.getString(cursor.getColumnIndex("date")));
        //Get issue_no
        articleInfo.setIssueNo(cursor.getString(cursor.getColumnIndex("issue_no")));
        //Get vol_no
        articleInfo.setIssueVol(cursor.getString(cursor.getColumnIndex("vol_no")));
        //Get journal/magazine name
        articleInfo.setJournalName(cursor.getString(cursor.getColumnIndex("name")));
        //Get article bookmark status
        articleInfo.setArticleBookmarked(cursor.getString(cursor.getColumnIndex("is_bookmarked")));
        //Get issue pii
        articleInfo.setIssuePII(cursor.getString(cursor.getColumnIndex("issue_pii")));
        //Is aip
        articleInfo.setAip(cursor.getInt(cursor.getColumnIndex("article_in_press")) > 0);
        //Get the number of videos
        articleInfo.setVideoCount(cursor.getString(cursor.getColumnIndex("video_count")));
        //Get is_article_downloaded
        articleInfo.setArticleDownloaded(cursor.getInt(cursor.getColumnIndex("is_article_downloaded")) > 0);
        //Get the number of audios
        articleInfo.setAudioCount(cursor.getString(cursor.getColumnIndex("audio_count")));
        //Get the number of notes, available for an article
        articleInfo.setNotesCount(cursor.getInt(cursor.getColumnIndex("notes_count")));
        //Get Journal Id
        articleInfo.setJournalId(cursor.getString(cursor.getColumnIndex("_id")));
        articleInfo.setJournalISSN(cursor.getString(cursor.getColumnIndex("issn")));
        //Get download status
        articleInfo.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("download_status")));
        //Get is_abstract_present
        articleInfo.setIsAbstractPresent(cursor.getInt(cursor.getColumnIndex("is_abstract_present")));
        //Get release date
        articleInfo.setReleaseDate(cursor.getString(cursor.getColumnIndex("date_of_release")));
        //Get page range
        articleInfo.setPageRange(cursor.getString(cursor.getColumnIndex("page_range")));

        // Columns tested with a -1 check may be absent from the cursor.
        if (cursor.getColumnIndex("is_article_abstract_downloaded") != -1) {
            articleInfo.setIsAbstractDownloaded(cursor.getInt(cursor.getColumnIndex("is_article_abstract_downloaded")));
        }

        if (cursor.getColumnIndex("has_abs_supplement") != -1) {
            articleInfo.setAbsSupplPresent(cursor.getInt(cursor.getColumnIndex("has_abs_supplement")));
        }

        if (cursor.getColumnIndex("has_abstract_image") != -1) {
            articleInfo.setHasAbstractImage(cursor.getInt(cursor.getColumnIndex("has_abstract_image")));
        }
        // This open-access info comes from the row's own columns. getSearchDataFromDb replaces it
        // afterwards, but the visibility flag computed below stays based on these cursor values.
        articleInfo.setOaInfo(OaUtils.getOpenAccessInfo(cursor));
        // These aliases come from the open_access rows joined in getSearchInfoQuery by issue PII
        // and by journal ISSN.
        int issueOaIdentifier = cursor.getInt(cursor.getColumnIndex("issue_oa_identifier"));
        int journalOaIdentifier = cursor.getInt(cursor.getColumnIndex("journal_oa_identifier"));

        // Articles in press are checked against the journal and article identifiers only. Other
        // articles are also checked against the issue identifier.
        articleInfo.setOAVisible(articleInfo.isAip() ?
                OaUtils.isOpenAccessAip(journalOaIdentifier, articleInfo.getOaInfo().getOaIdentifier()) :
                OaUtils.isOpenAccessArticle(journalOaIdentifier, issueOaIdentifier, articleInfo.getOaInfo().getOaIdentifier()));

        return articleInfo;
    }


    /**
     * First pass: returns the ids of matching articles, newest release first, or an empty list
     * when nothing matches. Try-with-resources closes the cursor on every path.
     */
    private List<String> getArticlePiiListForSearch(Context context, String searchText, int journalId, String issuePII) {
        SQLiteDatabase sqLiteDatabase = DBHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.rawQuery(getArticlePiiListForSearchQuery(searchText, journalId, issuePII), null)) {
            if (cursor == null || cursor.getCount() < 1) {
                return Collections.emptyList();
            }
            final List<String> articleIds = new ArrayList<>(cursor.getCount());
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                articleIds.add(cursor.getString(cursor.getColumnIndex("article_info_id")));
            }
            return articleIds;
        }
    }

    // Doubles single quotes so the text can be used inside an SQL string literal
    private static String escapeSqlLiteral(String value) {
        // Null passes through unchanged. Example: O'Brien becomes O''Brien, so the quote does not
        // end the literal.
        return value == null ? null : value.replace("'", "''");
    }

    private String getArticlePiiListForSearchQuery(final String searchText, int journalId, String issuePII) {
        final String escapedText = escapeSqlLiteral(searchText);
        StringBuilder builder = new StringBuilder();
        // The article matches if any one of the six conditions holds: four LIKE tests on article
        // columns, a match in highlight notes or selected text, or a match in section titles. The
        // closing parenthesis groups them so that the filter added next applies to the whole OR.
        builder.append("Select article_info_id").append(" FROM ").append("article").append(" where (")
                .append("title").append(" LIKE '%").append(escapedText).append("%' OR ")
                .append("fulltext_html_text").append(" LIKE '%").append(escapedText).append("%' OR ")
                .append("abstract_html_text").append(" LIKE '%").append(escapedText).append("%' OR ")
                .append("author").append(" LIKE '%").append(escapedText).append("%'")
                .append(" OR ").append("article_info_id").append(" IN (select ").append("selected_article_info_id").append(" from ")
                .append("highlight_object").append(" where ").append("note").append(" like '%")
                .append(escapedText).append("%' OR ").append("select_text").append(" like '%").append(escapedText).append("%')")
                .append(" OR ").append("article_info_id").append(" IN (select ").append("article_info_id").append(" FROM ")
                .append("section").append(" WHERE ").append("section_title").append(" LIKE '%")
                .append(escapedText).append("%')")
                .append(")");
        // A positive journal id takes priority, and the issue PII is then ignored. With journalId
        // 0 and a blank issuePII no filter is added, so every article is searched.
        if (journalId > 0) {
            builder.append(" AND ").append("journal_id").append("='").append(journalId).append("'");
        } else if (StringUtils.isNotBlank(issuePII)) {
            builder.append(" AND ").append("issue_pii").append("='").append(escapeSqlLiteral(issuePII)).append("'");
        }
        builder.append(" order by ").append("date_of_release").append(" desc;");
        return builder.toString();
    }

    /**
     * Second pass: loads display data for the given ids. Audio and video counts come from
     * article_media_type, the note count from highlight_object, and open access is joined three
     * times, once each for article, issue and journal. The list must not be empty, since the IN
     * clause would then hold no values.
     */
    private String getSearchInfoQuery(final List<String> articleIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("Select a.oa_info_html, a_oa.oa_display_sponsor_name, a_oa.oa_identifier, a_oa.oa_since_date, a_oa.oa_status_archive, a_oa.oa_status_display, a_oa.oa_display_license, a.article_info_id, a.is_article_downloaded, a._id, a.title, a.page_range, a.author, a.is_bookmarked, a.article_in_press, a.issue_pii, a.has_abstract_image, a.has_abs_supplement, a.is_abs_supplement_downloaded, a.is_abstract_present, a.is_article_abstract_downloaded, a.download_status, a.date_of_release, b.date, b.vol_no, b.release_date_display, b.release_date_abbr_display, b.issue_no, i_oa.oa_identifier as issue_oa_identifier, j_oa.oa_identifier as journal_oa_identifier, c.name, c._id, c.issn, audio_count, video_count, notes_count FROM article a left join issue b on a.issue_pii= b.issue_pii left join journal c on a.journal_id= c._id left join (select distinct article_info_id, (select  count (*)  from article_media_type a where media_type_id='Audio' AND  a.article_info_id=b.article_info_id ) as audio_count, (select  count (*)  from article_media_type a where media_type_id='Video' AND a.article_info_id=b.article_info_id ) as video_count from article_media_type b) t on a.article_info_id=t.article_info_id left join (select selected_article_info_id,  (select count (*) from highlight_object a where a.selected_article_info_id=b.selected_article_info_id ) as notes_count from highlight_object b) k on  a.article_info_id=k.selected_article_info_id  LEFT JOIN open_access a_oa ON a_oa.key_value = a.article_info_id LEFT JOIN open_access i_oa ON i_oa.key_value = b.issue_pii LEFT JOIN open_access j_oa ON j_oa.key_value = c.issn where a.article_info_id IN( ");

        for (String articleId : articleIds) {
            builder.append("'").append(articleId).append("',");
        }
        // Drops the comma left after the last id. Example: ids x and y give IN( 'x','y' ).
        builder.deleteCharAt(builder.length() - 1);
        builder.append(" )");
        builder.append(" order by ").append("date_of_release").append(" desc;");
        return builder.toString();
    }

    /**
     * Reads every stored history title, without any order or limit; insertOrUpdateSearchTextInDb
     * uses it to check for duplicates.
     */
    private List<String> getSearchHistoryTitlesFromDb(Context context) {
        SQLiteDatabase sqLiteDatabase = DBHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query("search_history", new String[]{"title"}, null, null, null, null, null, null)) {
            if (cursor == null || cursor.getCount() < 1) {
                return Collections.emptyList();
            }
            final List<String> titles = new ArrayList<>(cursor.getCount());
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                titles.add(cursor.getString(cursor.getColumnIndex("title")));
            }
            return titles;
        }
    }

    /**
     * Returns true only when at least one row was removed, so an already empty table yields false.
     */
    public boolean deleteSearchHistoryFromDb(Context context) {
        return DBHelper.getInstance(context).getWritableDatabase().delete("search_history", null, null) > 0;
    }

    /**
     * Entry point for search results. A blank match list returns early, so getSearchInfoQuery
     * never receives an empty list.
     */
    public List<ArticleInfo> getSearchDataFromDb(Context context, String searchText, int journalId, String issuePII) {
        List<String> articleIds = getArticlePiiListForSearch(context, searchText, journalId, issuePII);
        if (articleIds.isEmpty()) {
            return Collections.emptyList();
        }
        SQLiteDatabase sqLiteDatabase = DBHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.rawQuery(getSearchInfoQuery(articleIds), null)) {
            if (cursor == null || cursor.getCount() < 1) {
                return Collections.emptyList();
            }
            final List<ArticleInfo> articleInfoList = new ArrayList<>(cursor.getCount());
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                ArticleInfo articleInfo = getArticleInfoForSearch(context, cursor);
                // Looks up open-access info for the issue, the journal and the article, each
                // through OaUtils.getOaInfoWithDefault by its key.
                OAInfo issueOaInfo = OaUtils.getOaInfoWithDefault(context, articleInfo.getIssuePII());
                articleInfo.setIssueOaIdentifier(issueOaInfo.getOaIdentifier());
                OAInfo journalOaInfo = OaUtils.getOaInfoWithDefault(context, articleInfo.getJournalISSN());
                articleInfo.setJournalOaIdentifier(journalOaInfo.getOaIdentifier());
                OAInfo articleOaInfo = OaUtils.getOaInfoWithDefault(context, articleInfo.getArticleInfoId());
                // Fallback order: the article's own info unless it is OA_IDENTIFIER_NONE, then the
                // issue's, then the journal's. Example: with article NONE and issue NONE, the
                // journal's info is used even if it is NONE too.
                if (articleOaInfo.getOaIdentifier() == OaUtils.OA_IDENTIFIER_NONE) {
                    articleInfo.setOaInfo(issueOaInfo.getOaIdentifier() == OaUtils.OA_IDENTIFIER_NONE ? journalOaInfo : issueOaInfo);
                } else {
                    articleInfo.setOaInfo(articleOaInfo);
                }
                articleInfoList.add(articleInfo);
            }
            return articleInfoList;
        }
    }

    /**
     * Returns at most the ten newest titles by the date column. That column holds the ISO-8601
     * text written by insertOrUpdateSearchTextInDb.
     */
    public List<SearchHistoryModel> getSearchHistoryFromDb(Context context) {
        SQLiteDatabase sqLiteDatabase = DBHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query("search_history", new String[]{"title"}, null, null, null, null, "date DESC", "10")) {
            if (cursor == null || cursor.getCount() < 1) {
                return Collections.emptyList();
            }
            final List<SearchHistoryModel> searchHistoryModels = new ArrayList<>(cursor.getCount());
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                searchHistoryModels.add(new SearchHistoryModel(cursor.getString(cursor.getColumnIndex("title"))));
            }
            return searchHistoryModels;
        }
    }

    /**
     * Returns at once; the work runs on the RxJava IO scheduler, and the empty observer receives
     * the result. A text already in history has its date refreshed through an exact title match,
     * so it moves to the top of getSearchHistoryFromDb. Otherwise a new row is inserted.
     */
    public void insertOrUpdateSearchTextInDb(Context context, String text) {
        Completable.fromAction(() -> {
            final List<String> searchHistoryTitles = getSearchHistoryTitlesFromDb(context);
            final ContentValues contentValues = new ContentValues();
            contentValues.put("title", text);
            contentValues.put("date", DateUtils.INSTANCE.getIso8601CurrentDateTime());
            if (!searchHistoryTitles.isEmpty() && searchHistoryTitles.contains(text)) {
                DBHelper.getInstance(context).getWritableDatabase().update("search_history", contentValues, "title=?", new String[]{text});
            } else {
                DBHelper.getInstance(context).getWritableDatabase().insert("search_history", null, contentValues);
            }
        }).subscribeOn(Schedulers.io()).subscribe(AppUtils.getEmptyObserver());
    }
}
