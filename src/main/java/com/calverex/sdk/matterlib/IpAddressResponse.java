/*
 * Carries a service name with its IPv4 and IPv6 addresses and port; toString leaves out
 * serviceName.
 */
package com.calverex.sdk.matterlib;

public class IpAddressResponse {
    /**
     * NsdServiceResolver.resolve compares this with the requested service name to decide whether
     * to skip mDNS.
     */
    public String serviceName;

    public String ipv4;
    public String ipv6;
    public int port;

    public IpAddressResponse(String serviceName, String ipv4, String ipv6, int port) {
        this.serviceName = serviceName;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.port = port;
    }

    @Override
    public String toString() {
        return "IpAddressResponse{" + "ipv4='" + ipv4 + '\'' + ", ipv6='" + ipv6 + '\'' + ", port=" + port +
                '}';
    }
}
