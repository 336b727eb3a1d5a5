// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served on Maven Central).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
