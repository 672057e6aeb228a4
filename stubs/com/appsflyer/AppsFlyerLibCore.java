// Stand-in for the AppsFlyer SDK's AppsFlyerLibCore: only the members that AppsFlyerLibCore$9 calls.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore {
    /** The app's registered conversion listener; null when none is set. */
    public static AppsFlyerConversionListener г;

    /** Hands the deep-link data to the registered listener, when one is set. */
    static void access$6300(Map<String, String> map) {
        if (г != null) {
            г.onAppOpenAttribution(map);
        }
    }

    /** Stores the value under the key in the stand-in's own preferences file. */
    static void access$6800(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
