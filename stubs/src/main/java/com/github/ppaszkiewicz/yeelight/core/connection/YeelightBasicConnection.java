// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// A connection with one socket, made on the first command; by default the socket runs on plain threads.
package com.github.ppaszkiewicz.yeelight.core.connection;

import com.github.ppaszkiewicz.yeelight.core.YeelightDevice;

public class YeelightBasicConnection extends YeelightConnection {
    private YeelightSocket<YeelightBasicConnection> socket;

    public YeelightBasicConnection(YeelightDevice device) {
        super(device);
    }

    protected YeelightSocket<YeelightBasicConnection> createSocket() {
        return new ThreadSocket(this);
    }

    @Override
    public void send(YeelightCommand... commands) {
        YeelightSocket<YeelightBasicConnection> s;
        synchronized (this) {
            if (socket == null) {
                socket = createSocket();
            }
            s = socket;
        }
        s.writeAsync(commands);
    }

    /** Opens the socket and its reading loop now, without a command; the listener hears of the connection. */
    public void connect() {
        YeelightSocket<YeelightBasicConnection> s;
        synchronized (this) {
            if (socket == null) {
                socket = createSocket();
            }
            s = socket;
        }
        if (!s.isAsyncRunning()) {
            s.startListeningOnAsync();
        }
    }

    /** Closes the socket if one is open; the next command or connect opens a new one. */
    public void tryDisconnect() {
        synchronized (this) {
            if (socket != null) {
                socket.release();
                socket = null;
            }
        }
    }

    @Override
    public void release() {
        synchronized (this) {
            if (socket != null) {
                socket.release();
                socket = null;
            }
        }
        super.release();
    }

    private static final class ThreadSocket extends YeelightSocket<YeelightBasicConnection> {
        private volatile Thread reader;

        ThreadSocket(YeelightBasicConnection connection) {
            super(connection);
        }

        @Override
        public boolean isAsyncRunning() {
            Thread t = reader;
            return t != null && t.isAlive();
        }

        @Override
        public boolean isInterrupted() {
            Thread t = reader;
            return t != null && t.isInterrupted();
        }

        @Override
        protected void onLoopReadFinished() {
            reader = null;
        }

        @Override
        public synchronized void startListeningOnAsync() {
            Thread t = new Thread(() -> {
                try {
                    startBlockingConnection();
                } catch (Exception ignored) {
                }
            }, "yeelight-read");
            t.setDaemon(true);
            reader = t;
            t.start();
        }

        @Override
        public void writeAsync(YeelightCommand... commands) {
            Thread t = new Thread(() -> writeImpl(commands), "yeelight-write");
            t.setDaemon(true);
            t.start();
        }
    }
}
