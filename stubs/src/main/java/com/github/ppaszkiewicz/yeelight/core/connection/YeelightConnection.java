// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// A connection to one bulb: sends commands and tells its listener about connect, replies, errors and disconnect.
package com.github.ppaszkiewicz.yeelight.core.connection;

import com.github.ppaszkiewicz.yeelight.core.YeelightDevice;

import java.util.concurrent.atomic.AtomicLong;

public abstract class YeelightConnection {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    protected final YeelightDevice device;
    protected final long connectionId = NEXT_ID.getAndIncrement();
    private volatile Listener connectionListener;

    public YeelightConnection(YeelightDevice device) {
        this.device = device;
    }

    public YeelightDevice getDevice() {
        return device;
    }

    public Listener getConnectionListener() {
        return connectionListener;
    }

    public void setConnectionListener(Listener listener) {
        this.connectionListener = listener;
    }

    public abstract void send(YeelightCommand... commands);

    /** Drops the socket; onRelease lets subclasses drop what they hold. */
    public void release() {
        onRelease();
    }

    protected void onRelease() {
    }

    void dispatchConnected() {
        Listener l = connectionListener;
        if (l != null) l.onYeelightDeviceConnected(connectionId);
    }

    void dispatchReply(YeelightReply reply) {
        Listener l = connectionListener;
        if (l != null) l.onYeelightDeviceResponse(connectionId, reply);
    }

    void dispatchError(Exception error, YeelightCommand command) {
        Listener l = connectionListener;
        if (l != null) l.onYeelightDeviceConnectionError(connectionId, error, command);
    }

    void dispatchDisconnected(Exception error) {
        Listener l = connectionListener;
        if (l != null) l.onYeelightDeviceDisconnected(connectionId, error);
    }

    public interface Listener {
        void onYeelightDeviceConnected(long id);

        void onYeelightDeviceConnectionError(long id, Exception exception, YeelightCommand command);

        void onYeelightDeviceResponse(long id, YeelightReply reply);

        void onYeelightDeviceDisconnected(long id, Exception exception);
    }

    public abstract static class ListenerAdapter implements Listener {
        @Override
        public void onYeelightDeviceConnected(long id) {
        }

        @Override
        public void onYeelightDeviceConnectionError(long id, Exception exception, YeelightCommand command) {
        }

        @Override
        public void onYeelightDeviceResponse(long id, YeelightReply reply) {
        }

        @Override
        public void onYeelightDeviceDisconnected(long id, Exception exception) {
        }
    }
}
