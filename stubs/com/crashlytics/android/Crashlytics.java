// Stand-in for the Crashlytics kit, which is not served here. It keeps the
// custom keys that crash reports would be tagged with.
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {

    private static final Map<String, String> KEYS = new HashMap<>();

    public static void setString(String key, String value) {
        KEYS.put(key, value);
    }
}
