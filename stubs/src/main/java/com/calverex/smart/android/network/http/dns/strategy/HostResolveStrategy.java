// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.http.dns.strategy;

import java.net.UnknownHostException;
import java.util.List;

/** How the SDK resolves a host name to addresses. */
public interface HostResolveStrategy {
    List<String> lookup(String hostname) throws UnknownHostException;

    void refreshIpsWihtHosts(List<String> hosts);
}
