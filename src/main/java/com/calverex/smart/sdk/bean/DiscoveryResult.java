/*
 * Records one discovered device: how it was found (BLE or mDNS), the matching result, the node id,
 * product id and access type. All fields are public and mutable, and nothing in the class ties
 * discoveryType to which of bleResult or mdnsResult is filled.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class DiscoveryResult implements Serializable {

    public MatterDiscoveryInfo mdnsResult;

    public int accessType;

    public BleDiscoveryResult bleResult;

    public String thingProductId;

    public DiscoveryType discoveryType;

    public long nodeId;

    @Override
    public String toString() {
        return "DiscoveryResult{" +
                "discoveryType=" + discoveryType +
                ", nodeId=" + nodeId +
                ", bleResult=" + bleResult +
                ", mdnsResult=" + mdnsResult +
                ", thingProductId=" + thingProductId +
                ", accessType=" + accessType +
                '}';
    }

    public enum DiscoveryType {
        BLE,
        MDNS
    }

    /**
     * Only the connection id is required when built; discriminator, UUID info and the establish
     * result start unset and are assigned afterwards.
     */
    public static class BleDiscoveryResult implements Serializable{

        public int connectionId;

        public int discriminator;

        public UuidInfo uuidInfo;

        public EstablishResult establishResult;

        public BleDiscoveryResult(int connectionId) {
            this.connectionId = connectionId;
        }
    }
}
