// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** Outcome of a QUIC request. */
public interface SimpleResponseCallback {
    void handlingResponse(int code, String body, HttpUrl url, List<Map.Entry<String, String>> headers);

    /** The request failed while the device was offline. */
    void failed(String error, String host);

    /** QUIC could not serve the request; the caller sends it with OkHttp instead. */
    void downgradeToOkhttp();
}
