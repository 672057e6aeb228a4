/*
 * Runs the deep-link callback once from the command line, printing what the listener receives and
 * then the cached deeplinkAttribution value, which reads null when nothing was stored.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the AppsFlyer SDK's part around its deep-link callback: -Ddata, then -Dresolved or -Derror. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        AppsFlyerLibCore.г = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                System.out.println("onAppOpenAttribution: " + map);
            }

            @Override
            public void onAttributionFailure(String error) {
                System.out.println("onAttributionFailure: " + error);
            }
        };
        AppsFlyerLibCore$9 callback = new AppsFlyerLibCore$9(entries("data"), new WeakReference<>(context));
        String error = System.getProperty("error");
        // A set -Derror wins, so -Dresolved is ignored whenever both are given.
        if (error != null) {
            callback.ı(error);
        } else {
            callback.ɩ(entries("resolved"));
        }
        System.out.println("cached deeplinkAttribution: " + context.getSharedPreferences("appsflyer-data",
                Context.MODE_PRIVATE).getString("deeplinkAttribution", null));
    }

    /**
     * Parses comma-separated "key=value" pairs into an insertion-ordered map, so printing keeps
     * the order they were given in.
     */
    private static Map<String, String> entries(String property) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : System.getProperty(property, "").split(",")) {
            // The limit of 2 keeps any further "=" inside the value: "url=a=b" gives key url and
            // value a=b.
            String[] keyValue = pair.split("=", 2);
            // Skips pieces without "="; an unset property splits to one empty piece, so it yields
            // an empty map.
            if (keyValue.length == 2) {
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }
}
