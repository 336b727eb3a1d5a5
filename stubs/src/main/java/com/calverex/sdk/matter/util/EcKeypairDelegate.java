// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.util;

import chip.devicecontroller.KeypairDelegate;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

/** One EC P-256 key pair of the controller, made on first use, signing with ECDSA/SHA-256. */
public final class EcKeypairDelegate implements KeypairDelegate {
    private KeyPair keyPair;

    @Override
    public synchronized void generatePrivateKey() throws KeypairException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new KeypairException(e.toString());
        }
    }

    private synchronized KeyPair keyPair() throws KeypairException {
        if (keyPair == null) {
            generatePrivateKey();
        }
        return keyPair;
    }

    @Override
    public byte[] createCertificateSigningRequest() throws KeypairException {
        return ecdsaSignMessage(getPublicKey());
    }

    @Override
    public byte[] getPublicKey() throws KeypairException {
        return keyPair().getPublic().getEncoded();
    }

    @Override
    public byte[] ecdsaSignMessage(byte[] message) throws KeypairException {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair().getPrivate());
            signature.update(message);
            return signature.sign();
        } catch (Exception e) {
            throw new KeypairException(e.toString());
        }
    }
}
