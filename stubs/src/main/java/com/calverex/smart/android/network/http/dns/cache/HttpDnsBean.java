// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.http.dns.cache;

/** The addresses an HTTP DNS lookup gave for one host; the tree only hands it on. */
public class HttpDnsBean {
}
