// Stand-in for the AppsFlyer SDK's conversion listener: only the callbacks that AppsFlyerLibCore hands on.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String error);
}
