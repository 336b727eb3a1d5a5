// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// One bulb on the LAN, at "host" or "host:port" (port 55443 by default).
package com.github.ppaszkiewicz.yeelight.core;

import com.github.ppaszkiewicz.yeelight.core.connection.YeelightBasicConnection;
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightCommand;
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnection;
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnectionProvider;
import com.github.ppaszkiewicz.yeelight.core.values.YeelightDeviceModel;
import com.github.ppaszkiewicz.yeelight.core.values.YeelightMethod;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

public class YeelightDevice {
    public static final int DEFAULT_PORT = 55443;

    private final YeelightDeviceModel model;
    private final String address;
    private final AtomicLong nextCommandId = new AtomicLong(1);
    private YeelightConnectionProvider connectionProvider;
    private YeelightConnection existingConnection;

    public YeelightDevice(YeelightDeviceModel model, String address) {
        this.model = model;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public InetSocketAddress getSocketAddress() {
        String host = address;
        int port = DEFAULT_PORT;
        int colon = address.lastIndexOf(':');
        if (colon > 0 && address.indexOf(':') == colon) {
            host = address.substring(0, colon);
            port = Integer.parseInt(address.substring(colon + 1));
        }
        return new InetSocketAddress(host, port);
    }

    public YeelightConnectionProvider getConnectionProvider() {
        return connectionProvider;
    }

    public void setConnectionProvider(YeelightConnectionProvider provider) {
        this.connectionProvider = provider;
    }

    /** The connection made so far, or null before the first getDeviceConnection/command. */
    public synchronized YeelightConnection getExistingConnection() {
        return existingConnection;
    }

    /** This bulb's connection: from the connection provider when one is set, else a basic connection. */
    public synchronized YeelightConnection getDeviceConnection() {
        if (existingConnection == null) {
            existingConnection = connectionProvider != null
                    ? connectionProvider.getConnection(this) : new YeelightBasicConnection(this);
        }
        return existingConnection;
    }

    /** Sends one command to the bulb; returns its id (the reply carries the same id). */
    public long command(YeelightMethod method, Object... params) {
        long id = nextCommandId.getAndIncrement();
        getDeviceConnection().send(new YeelightCommand(id, method, params));
        return id;
    }
}
