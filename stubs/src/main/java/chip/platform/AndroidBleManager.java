// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.platform;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The controller's BLE transport: open GATT connections by connection id. */
public class AndroidBleManager {
    private final Map<Integer, BluetoothGatt> connections = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private BleCallback bleCallback;
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
    };

    /** Takes a connected GATT and returns its connection id. */
    public int addConnection(BluetoothGatt gatt) {
        int id = nextId.getAndIncrement();
        connections.put(id, gatt);
        return id;
    }

    public void onCloseConnection(int connId) {
        connections.remove(connId);
        if (bleCallback != null) {
            bleCallback.onCloseBleComplete(connId);
        }
    }

    public void setBleCallback(BleCallback bleCallback) {
        this.bleCallback = bleCallback;
    }

    /** The GATT callback the controller reads the device with. */
    public BluetoothGattCallback getCallback() {
        return callback;
    }
}
