// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.setuppayload;

/** One optional TLV element of a QR code. */
public class OptionalQRCodeInfo {
    public enum OptionalQRCodeInfoType {
        TYPE_UNKNOWN,
        TYPE_STRING,
        TYPE_INT32
    }

    public int tag;
    public OptionalQRCodeInfoType type;
    public String data;
    public int int32;
}
