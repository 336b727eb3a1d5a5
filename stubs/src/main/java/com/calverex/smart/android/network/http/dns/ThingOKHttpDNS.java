// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.http.dns;

/** The SDK's DNS for OkHttp. */
public class ThingOKHttpDNS {
    /** Whether requests go to IP addresses the SDK resolved itself, not through the system's DNS. */
    public static volatile boolean isIpDirect;

    private ThingOKHttpDNS() {
    }
}
