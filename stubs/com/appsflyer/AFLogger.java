// Stand-in for the AppsFlyer SDK's logger: debug lines go to logcat.
package com.appsflyer;

import android.util.Log;

public class AFLogger {
    public static void afDebugLog(String message) {
        Log.d("AppsFlyer", message);
    }
}
