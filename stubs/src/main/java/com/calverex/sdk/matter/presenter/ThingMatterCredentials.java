// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import android.util.Base64;
import chip.devicecontroller.KeypairDelegate;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Operational credentials of the controller. The stand-in issues a node operational certificate as a
 * signed text (fabric, node, CSR digest) under the intermediate key, Base64 encoded; sessions of the
 * in-memory controller never expire.
 */
public enum ThingMatterCredentials {
    INSTANCE;

    public String generateNodeOperationalCertificate(KeypairDelegate issuer, byte[] csr, byte[] icac, long fabricId, long nodeId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(csr);
            String body = "NOC:fabric=" + Long.toHexString(fabricId) + ";node=" + Long.toHexString(nodeId)
                    + ";csr=" + Base64.encodeToString(digest, Base64.NO_WRAP);
            byte[] signature = issuer.ecdsaSignMessage(body.getBytes(StandardCharsets.UTF_8));
            String noc = body + ";sig=" + Base64.encodeToString(signature, Base64.NO_WRAP);
            return Base64.encodeToString(noc.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("NOC generation failed", e);
        }
    }

    public boolean sessionExpired(long devicePointer) {
        return false;
    }
}
