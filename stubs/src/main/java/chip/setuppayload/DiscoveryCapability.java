// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.setuppayload;

/** Bits of the payload's discovery capabilities, in bit order. */
public enum DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK
}
