// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// Settings of an automatic connection to a mesh (name, password, notification, offline timeout).
package com.telink.bluetooth.light;

import java.util.HashMap;
import java.util.Map;

public class LeAutoConnectParameters {
    public static final String PARAM_MESH_NAME = "com.telink.bluetooth.light.PARAM_MESH_NAME";
    public static final String PARAM_MESH_PASSWORD = "com.telink.bluetooth.light.PARAM_MESH_PASSWORD";
    public static final String PARAM_AUTO_ENABLE_NOTIFICATION = "com.telink.bluetooth.light.PARAM_AUTO_ENABLE_NOTIFICATION";
    public static final String PARAM_OFFLINE_TIMEOUT_SECONDS = "com.telink.bluetooth.light.PARAM_OFFLINE_TIMEOUT_SECONDS";

    private final Map<String, Object> values = new HashMap<>();

    public LeAutoConnectParameters set(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
