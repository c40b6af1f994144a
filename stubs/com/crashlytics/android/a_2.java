// Stand-in for the Crashlytics kit under the short name the app uses; not served here. It keeps the
// custom keys that crash reports would be tagged with.
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    private static final Map<String, String> KEYS = new HashMap<>();

    public static void a(String key, String value) {
        KEYS.put(key, value);
    }
}
