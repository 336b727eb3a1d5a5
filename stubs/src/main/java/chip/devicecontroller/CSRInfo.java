// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller;

public final class CSRInfo {
    private final byte[] nonce;
    private final byte[] elements;
    private final byte[] elementsSignature;
    private final byte[] csr;

    public CSRInfo(byte[] nonce, byte[] elements, byte[] elementsSignature, byte[] csr) {
        this.nonce = nonce;
        this.elements = elements;
        this.elementsSignature = elementsSignature;
        this.csr = csr;
    }

    public byte[] getCSR() {
        return csr;
    }
}
