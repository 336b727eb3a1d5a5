// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a load error.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load gets from this stand-in: no ad to fill the request (logged under "Ads", as the SDK does). */
    static LoadAdError noFill(String adUnitId) {
        android.util.Log.i("Ads", "Ad failed to load : " + AdRequest.ERROR_CODE_NO_FILL + " (ad unit " + adUnitId + ")");
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN);
    }
}
