package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    /**
     * Copied into a HashMap because the resolved-entry test expects the callback to write new keys
     * into this map, which a singleton map would reject.
     */
    private final Map<String, String> data = new HashMap<>(Collections.singletonMap("campaign", "spring"));

    @Before
    public void listen() {
        // The field is static, so it is reassigned before every test; a listener left by an
        // earlier test would otherwise keep recording into its own list.
        AppsFlyerLibCore.г = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                // Copies the map so that a later merge into data cannot change what was already
                // recorded.
                heard.add(new HashMap<>(map));
            }

            @Override
            public void onAttributionFailure(String error) {
                heard.add(error);
            }
        };
    }

    private String cached() {
        return context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
    }

    @Test
    public void resolvedEntriesAreMergedCachedAndHandedOnWhileContextLives() throws Exception {
        new AppsFlyerLibCore$9(data, new WeakReference<>(null)).ɩ(Collections.singletonMap("media_source", "ads"));
        assertNull(cached());

        new AppsFlyerLibCore$9(data, new WeakReference<>(context)).ɩ(Collections.singletonMap("campaign", "summer"));
        assertEquals("summer", data.get("campaign"));
        assertEquals("ads", data.get("media_source"));
        JSONObject json = new JSONObject(cached());
        assertEquals("summer", json.getString("campaign"));
        assertEquals("ads", json.getString("media_source"));
        // One recording per call, including the call made with the cleared reference; the second
        // recording equals the merged map.
        assertEquals(2, heard.size());
        assertEquals(data, heard.get(1));
    }

    @Test
    public void failureIsCachedAndHandedOnOnlyWithAListener() throws Exception {
        // With no listener the failure path stores nothing, as the next assertion shows.
        AppsFlyerLibCore.г = null;
        new AppsFlyerLibCore$9(data, new WeakReference<>(context)).ı("timeout");
        assertNull(cached());

        listen();
        new AppsFlyerLibCore$9(data, new WeakReference<>(context)).ı("timeout");
        // The cached JSON holds the unchanged data entries, not the error text.
        assertEquals("spring", new JSONObject(cached()).getString("campaign"));
        assertEquals(Collections.singletonList("timeout"), heard);
    }
}
