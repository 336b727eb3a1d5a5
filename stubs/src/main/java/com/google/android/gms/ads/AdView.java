// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a banner view.
// It loads no ad: every loadAd ends in onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the SDK, which throws IllegalStateException, this stub does not require the size and
     * ad unit ID to be set first.
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError error = LoadAdError.noFill(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * A second call is allowed here, while the SDK throws.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** Null: no ad was loaded. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
