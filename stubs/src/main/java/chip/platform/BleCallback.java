// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.platform;

public interface BleCallback {
    void onCloseBleComplete(int connId);

    void onNotifyChipConnectionClosed(int connId);
}
