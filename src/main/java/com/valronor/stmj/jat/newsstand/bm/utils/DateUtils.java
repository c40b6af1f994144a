package com.valronor.stmj.jat.newsstand.bm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting helpers.
 */
public enum DateUtils {
    INSTANCE;

    /**
     * The current time as ISO 8601 in UTC, to the millisecond, so the strings sort by time.
     */
    public String getIso8601CurrentDateTime() {
        // Built per call because SimpleDateFormat is not thread-safe. Locale.US keeps the digits
        // ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // 'Z' is a literal in the pattern, so the zone must be UTC for the string to be true.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
