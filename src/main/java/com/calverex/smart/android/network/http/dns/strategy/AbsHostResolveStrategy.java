/*
 * Gives concrete strategies a three-tier lookup order: memory, then cache, then network. Each tier
 * is asked only when the tier before it returned null or an empty list.
 */
package com.calverex.smart.android.network.http.dns.strategy;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.http.dns.cache.HttpDnsBean;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class AbsHostResolveStrategy implements HostResolveStrategy {

    private static final String TAG = AbsHostResolveStrategy.class.getName();

    @Override
    public List<String> lookup(String hostname) throws UnknownHostException {

        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }

        List<String> hosts = lookupInMemory(hostname);

        if (null != hosts && !hosts.isEmpty()) {
            L.d(TAG, "lookup by memory: " +hosts.size() );

        } else {
            hosts = lookupInCache(hostname);

            if (null != hosts && !hosts.isEmpty()) {
                L.d(TAG, "lookup by cache: " + hosts.size());
            } else {
                // The network result is returned as is, so callers can receive null or an empty
                // list; the log counts null as 0.
                hosts = lookupInNetwork(hostname);
                L.d(TAG, "lookup by Network: " + (null != hosts ? hosts.size() : 0));
            }

        }
        return hosts;
    }


    @Override
    public void refreshIpsWihtHosts(List<String> hosts) {

        // The map of refreshed entries that the subclass returns is discarded here.
        lookupInNetworkWithHosts(hosts);
    }

    public abstract List<String> lookupInNetwork(String hostname);

    public abstract List<String> lookupInCache(String hostname);

    public abstract List<String> lookupInMemory(String hostname);

    public abstract Map<String,HttpDnsBean> lookupInNetworkWithHosts(List<String> hosts);
}
