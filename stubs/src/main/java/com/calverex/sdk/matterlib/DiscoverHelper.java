// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Reads a commissionable node's DNS-SD TXT record and matches discriminators. */
public final class DiscoverHelper {
    private DiscoverHelper() {
    }

    /** A short discriminator is the upper 4 bits of the 12-bit one. */
    public static boolean matchesDiscriminator(int advertised, int wanted, boolean shortDiscriminator) {
        if (shortDiscriminator) {
            return ((advertised >> 8) & 0x0F) == (wanted & 0x0F);
        }
        return advertised == wanted;
    }

    /** TXT keys: D discriminator, VP "vendor+product", CM commissioning mode, RI rotating id, TRI the Thing rotating id. */
    public static MatterDiscoveryInfo parseDiscoveryInfo(Map<String, byte[]> attributes, String address, int port) {
        MatterDiscoveryInfo info = new MatterDiscoveryInfo();
        info.ipAddress = address;
        info.port = port;
        if (attributes == null) {
            return info;
        }
        String discriminator = text(attributes, "D");
        if (discriminator != null) {
            info.discriminator = Integer.parseInt(discriminator);
        }
        String vendorProduct = text(attributes, "VP");
        if (vendorProduct != null) {
            String[] parts = vendorProduct.split("\\+");
            info.vendorId = Integer.parseInt(parts[0]);
            if (parts.length > 1) {
                info.productId = Integer.parseInt(parts[1]);
            }
        }
        String mode = text(attributes, "CM");
        if (mode != null) {
            info.commissioningMode = Integer.parseInt(mode);
        }
        info.rotatingDeviceIdentifier = text(attributes, "RI");
        info.thingRotatingDeviceIdentifier = text(attributes, "TRI");
        return info;
    }

    private static String text(Map<String, byte[]> attributes, String key) {
        byte[] value = attributes.get(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }
}
