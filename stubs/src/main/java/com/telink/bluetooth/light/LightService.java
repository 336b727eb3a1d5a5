// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// The Android service that holds the mesh adapter; the app binds to its subclass.
package com.telink.bluetooth.light;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LightService extends Service {
    public LightAdapter mAdapter;
    public IBinder mBinder;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void connect(String mac) {
        mAdapter.connect(mac);
    }

    public void autoConnect(LeAutoConnectParameters params) {
        mAdapter.autoConnect(params);
    }

    /** Sends a mesh command (opcode and its parameters) to a light's mesh address; false when not logged in. */
    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params) {
        return mAdapter.sendCommand(opcode, address, params);
    }
}
