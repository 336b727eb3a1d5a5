// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// The TCP socket of a connection: opens it to the bulb's address, writes each command as one JSON line and reads the
// bulb's replies until it closes. Subclasses say how the reading loop and the writes run in the background.
package com.github.ppaszkiewicz.yeelight.core.connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public abstract class YeelightSocket<T extends YeelightConnection> {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    protected final T connection;
    private Socket socket;

    protected YeelightSocket(T connection) {
        this.connection = connection;
    }

    public abstract boolean isAsyncRunning();

    public abstract boolean isInterrupted();

    protected abstract void onLoopReadFinished();

    public abstract void startListeningOnAsync();

    public abstract void writeAsync(YeelightCommand... commands);

    private synchronized Socket open() throws IOException {
        if (socket == null || socket.isClosed()) {
            Socket s = new Socket();
            s.connect(connection.getDevice().getSocketAddress(), CONNECT_TIMEOUT_MS);
            socket = s;
            connection.dispatchConnected();
        }
        return socket;
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /** Opens the socket if needed, then reads the bulb's lines until the socket closes. */
    protected void startBlockingConnection() throws IOException {
        Exception error = null;
        try {
            Socket s = open();
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    try {
                        connection.dispatchReply(YeelightReply.parse(line));
                    } catch (org.json.JSONException e) {
                        connection.dispatchError(e, null);
                    }
                }
            }
        } catch (IOException e) {
            error = e;
            throw e;
        } finally {
            close();
            onLoopReadFinished();
            connection.dispatchDisconnected(error);
        }
    }

    /** Sends the commands, opening the socket (and its reading loop) first when it is not open. */
    protected void writeImpl(YeelightCommand... commands) {
        try {
            Socket s = open();
            if (!isAsyncRunning()) {
                startListeningOnAsync();
            }
            synchronized (this) {
                OutputStream out = s.getOutputStream();
                for (YeelightCommand command : commands) {
                    out.write((command.toJson() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
                out.flush();
            }
        } catch (IOException e) {
            close();
            connection.dispatchError(e, commands.length > 0 ? commands[0] : null);
        }
    }

    void release() {
        close();
    }
}
