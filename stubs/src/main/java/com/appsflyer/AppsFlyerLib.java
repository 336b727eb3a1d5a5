// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served on Maven Central).
// Attribution and event logging: this stand-in sends and stores nothing; start() reports success.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionDataListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void setDebugLog(boolean shouldEnable) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
