// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.regex.Pattern;

/** Kinds of IP address text. */
public final class IpAddressUtil {
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$");

    private IpAddressUtil() {
    }

    public static boolean isIpv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    public static boolean isIpv6Address(String address) {
        if (address == null || !address.contains(":")) {
            return false;
        }
        try {
            return InetAddress.getByName(address.split("%")[0]) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }
}
