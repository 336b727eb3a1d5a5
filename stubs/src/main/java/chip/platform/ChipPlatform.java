// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.platform;

/** The controller's platform services. */
public final class ChipPlatform {
    private final AndroidBleManager bleManager;

    public ChipPlatform(AndroidBleManager bleManager) {
        this.bleManager = bleManager;
    }

    public AndroidBleManager getBLEManager() {
        return bleManager;
    }
}
