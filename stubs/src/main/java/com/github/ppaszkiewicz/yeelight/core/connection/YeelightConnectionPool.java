// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// Keeps one connection per bulb address.
package com.github.ppaszkiewicz.yeelight.core.connection;

import com.github.ppaszkiewicz.yeelight.core.YeelightDevice;

import java.util.HashMap;
import java.util.Map;

public class YeelightConnectionPool implements YeelightConnectionProvider {
    private final Map<String, YeelightConnection> connections = new HashMap<>();

    @Override
    public synchronized YeelightConnection getConnection(YeelightDevice device) {
        YeelightConnection connection = connections.get(device.getAddress());
        if (connection == null) {
            connection = instantiateConnection(device);
            connections.put(device.getAddress(), connection);
        }
        return connection;
    }

    protected YeelightConnection instantiateConnection(YeelightDevice device) {
        return new YeelightBasicConnection(device);
    }
}
