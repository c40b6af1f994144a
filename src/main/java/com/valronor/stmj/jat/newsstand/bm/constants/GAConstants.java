/*
 * Holds shared compile-time constants: eight integer codes and ten lowercase string type labels,
 * with no methods or state.
 */
package com.valronor.stmj.jat.newsstand.bm.constants;

public class GAConstants {
    /**
     * The integer codes run consecutively from 1 to 8 with no repeats, so a new code should take 9
     * to stay distinct.
     */
    public static final int USER_TRACKING = 1;
    public static final int PREMIUM_ACCESS = 2;
    public static final int JOURNAL_TRACKING = 3;
    public static final int OFFLINE_USAGE = 4;
    public static final int APP_VERSION = 5;
    public static final int OPEN_ACCESS = 6;
    public static final int CUSTOMDIMENTION_INDEX_APPNAME = 7;
    public static final int CUSTOMDIMENTION_INDEX_ARTICLE_TITLE = 8;

    /**
     * These are compile-time constants that get inlined into callers, so changing a value needs
     * dependent code recompiled.
     */
    public static final String TYPE_CITATION="citation";
    public static final String TYPE_FULLTEXT="fulltext";
    public static final String TYPE_FIGUERS="figures";
    public static final String TYPE_TABLES="tables";
    public static final String TYPE_NOTES="notes";
    public static final String TYPE_VIDEOS="videos";
    public static final String TYPE_AUDIOS="audios";
    public static final String TYPE_OTHERS="others";
    public static final String TYPE_ABSTRACT="abstract";
    /**
     * The value here is "pdfview", not "pdf".
     */
    public static final String TYPE_PDF="pdfview";


}
