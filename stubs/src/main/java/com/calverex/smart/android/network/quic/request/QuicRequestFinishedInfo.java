// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic.request;

import java.util.Date;

/** Timings and outcome of a finished QUIC request. */
public class QuicRequestFinishedInfo {
    public final Metrics metrics = new Metrics();
    public String url;
    public int finishedReason;
    public Exception exception;

    /** When each stage of the request began and ended, and how much was sent and received. */
    public static class Metrics {
        public Date requestStart;
        public Date dnsStart;
        public Date dnsEnd;
        public Date connectStart;
        public Date connectEnd;
        public Date sslStart;
        public Date sslEnd;
        public Date sendingStart;
        public Date sendingEnd;
        public Date pushStart;
        public Date pushEnd;
        public Date responseStart;
        public Date requestEnd;
        public Long ttfbMs;
        public Long totalTimeMs;
        public Long sentByteCount;
        public Long receivedByteCount;
    }
}
