// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the result of a full-screen ad load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Answers a load as the SDK does, later on the main thread; this stand-in has no ad to give. */
    public static void deliverNoFill(String adUnitId, AdLoadCallback<?> callback) {
        LoadAdError error = LoadAdError.noFill(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }
}
