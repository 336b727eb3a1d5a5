// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

/** A commissionable Matter node found over DNS-SD (_matterc._udp), from its TXT record. */
public class MatterDiscoveryInfo implements Serializable {
    public String ipAddress;
    public int port;
    public int discriminator;
    public int vendorId;
    public int productId;
    /** CM: 0 not open, 1 basic, 2 enhanced commissioning method. */
    public int commissioningMode;
    public String rotatingDeviceIdentifier;
    public String thingRotatingDeviceIdentifier;
    public UuidInfo uuidInfo;
    public EstablishResult establishResult;

    public boolean isEnhanceCommissioningMethod() {
        return commissioningMode == 2;
    }

    @Override
    public String toString() {
        return "MatterDiscoveryInfo{ipAddress='" + ipAddress + "', port=" + port + ", discriminator=" + discriminator
                + ", vendorId=" + vendorId + ", productId=" + productId + ", commissioningMode=" + commissioningMode + "}";
    }
}
