// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic;

import java.util.Date;
import java.util.Set;

/** Public key pins of one server host. */
public class PublicKeyPinInfo {
    public String hostName;
    public Set<byte[]> pinsSha256;
    public boolean includeSubdomains;
    public Date expirationDate;
}
