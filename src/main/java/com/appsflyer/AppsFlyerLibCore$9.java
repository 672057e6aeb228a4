/*
 * Handles the outcome of an attribution request: on success it merges the returned entries into
 * the map given at construction, caches that map as JSON and passes it on; on failure it caches
 * the map and reports the error.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements aa.a {
    private Map<String, String> attributionData;
    private WeakReference<Context> contextRef;

    AppsFlyerLibCore$9(Map<String, String> map, WeakReference<Context> weakReference) {
        this.attributionData = map;
        this.contextRef = weakReference;
    }

    @Override // com.appsflyer.internal.aa.a
    public final void ɩ(Map<String, String> map) {
        // Returned values overwrite existing keys, so {a=1} merged with {a=2, b=3} becomes {a=2,
        // b=3}; the constructor's map itself is modified.
        for (String key : map.keySet()) {
            this.attributionData.put(key, map.get(key));
        }
        cacheDeeplinkAttribution(this.attributionData);
        AppsFlyerLibCore.access$6300(this.attributionData);
    }

    @Override // com.appsflyer.internal.aa.a
    public final void ı(String error) {
        // With no listener registered, a failure is neither cached nor logged.
        if (AppsFlyerLibCore.г != null) {
            cacheDeeplinkAttribution(this.attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + error);
            AppsFlyerLibCore.г.onAttributionFailure(error);
        }
    }

    // Stores the attribution data as JSON under "deeplinkAttribution" while the context is still alive.
    private void cacheDeeplinkAttribution(Map<String, String> map) {
        if (this.contextRef.get() != null) {
            AppsFlyerLibCore.access$6800(this.contextRef.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
