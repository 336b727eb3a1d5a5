// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// The mesh link of the SDK. There is no BLE mesh radio here: a connect finds no light, so the adapter reports
// the scan as timed out and stays logged out; login and commands are refused (false).
package com.telink.bluetooth.light;

import android.content.Context;

import com.telink.TelinkApplication;
import com.telink.bluetooth.event.LeScanEvent;

public class LightAdapter {
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_LOGINING = 2;
    public static final int STATUS_LOGIN = 3;
    public static final int STATUS_LOGOUT = 4;

    /** The mesh the app works with now. */
    public static String meshName;

    private Context context;
    private int status = STATUS_LOGOUT;

    public void start(Context context) {
        this.context = context;
    }

    void autoConnect(LeAutoConnectParameters params) {
        scanTimedOut();
    }

    void connect(String mac) {
        scanTimedOut();
    }

    /** Logs in to the mesh of the connected light; refused, as no light is connected. */
    public boolean login(byte[] meshName, byte[] password) {
        return status == STATUS_CONNECTED;
    }

    boolean sendCommand(byte opcode, int address, byte[] params) {
        return status == STATUS_LOGIN;
    }

    private void scanTimedOut() {
        status = STATUS_LOGOUT;
        TelinkApplication app = TelinkApplication.getInstance();
        if (app != null) {
            app.dispatchEvent(new LeScanEvent(this, LeScanEvent.LE_SCAN_TIMEOUT, null));
        }
    }
}
