// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic.request;

/** Told when a QUIC request has finished, with its timings. */
public interface QuicRequestFinishedListener {
    void onRequestFinished(QuicRequestFinishedInfo info);
}
