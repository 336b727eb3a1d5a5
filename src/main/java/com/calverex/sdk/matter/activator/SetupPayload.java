/*
 * Holds the fields parsed from a Matter setup payload plus an optional gateway id, as a
 * Serializable value object with public fields. toString prints every field except
 * commissioningFlow.
 */
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetupPayload implements Serializable {
    public int version;
    public int vendorId;
    public int productId;
    public int commissioningFlow;
    public long setupPinCode;
    public Map<Integer, MatterQrCodeInfo> optionalQrCodeInfoMap;
    /**
     * Starts as an empty set, so callers can add capabilities without a null check.
     * optionalQrCodeInfoMap, by contrast, starts null.
     */
    public Set<DiscoveryCapability> discoveryCapabilities = new HashSet<>();
    public Discriminator discriminator;
    public String gwId;

    /**
     * Represent Discriminator for setup discovery in matter
     */
    public static class Discriminator  implements Serializable {
        /**
         * The nested class implements Serializable because the payload's discriminator field is
         * serialized along with the payload.
         */
        public boolean shortDiscriminator;
        public int value;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public String toString() {
        return "SetupPayload{" +
                "version=" + version +
                ", vendorId=" + vendorId +
                ", productId=" + productId +
                ", setupPinCode=" + setupPinCode +
                ", optionalQrCodeInfoMap=" + optionalQrCodeInfoMap +
                ", discoveryCapabilities=" + discoveryCapabilities +
                ", discriminator=" + discriminator +
                ", gwId='" + gwId + '\'' +
                '}';
    }
}
