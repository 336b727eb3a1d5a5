/*
 * Downloads a URL's body with an HTTP GET on a background executor and delivers either the bytes
 * or an error code and message through a Handler. Error codes are the HTTP status for a non-200
 * response, -1000 when the body could not be read, and -1001 when an exception is thrown. Results
 * are posted through mainHandler, so cancel drops deliveries that have not yet run but does not
 * stop a request in progress.
 */
package com.calverex.sdk.sweeper;

import android.os.Handler;

import com.calverex.smart.android.common.task.ThingExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlDownloader {

    public static final String TAG = "pppbppp";

    /**
     * Bound to the looper of the constructing thread, so the downloader must be built on a thread
     * that has a looper, and callbacks run on that thread.
     */
    public Handler mainHandler;

    public UrlDownloader() {
        this.mainHandler = new Handler();
    }

    public void cancel() {
        // Removes every pending delivery from this handler, including those for other downloads; a
        // request still running will post its result afterwards.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void download(String url, DownloadCallback callback) {
        ThingExecutor.getInstance().submitCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Connect and read each time out after 5 seconds; a timeout throws, lands in
                    // the catch and is reported as -1001.
                    connection = (HttpURLConnection) (new URL(url).openConnection());
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setUseCaches(false);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // Only exactly 200 counts as success, so a 204 or 206 takes the error branch
                    // with that status as errCode.
                    if (responseCode == 200) {
                        InputStream inputStream = connection.getInputStream();
                        byte[] bytes = readBytes(inputStream);
                        if (bytes != null) {
                            postSuccess(callback, bytes);
                        } else {
                            String errorMsg = "bytes empty";
                            postFailure(callback, -1000, errorMsg);
                        }

                    } else {
                        InputStream errorStream = connection.getErrorStream();
                        // The error body is decoded with the platform default charset; the message
                        // is empty when there is no error stream or it could not be read.
                        byte[] bytes = errorStream != null ? readBytes(errorStream) : null;
                        String errorMsg = bytes != null ? new String(bytes) : "";
                        postFailure(callback, responseCode, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage() can return null, so errMsg may be null here.
                    postFailure(callback, -1001, e.getMessage());
                } finally {
                    // Runs on every path, including early failures, so the connection is always
                    // released.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Copies the stream in 1024-byte chunks until end of stream and returns the whole body, which
     * may be zero-length, or null on an IOException; the input stream is closed in every case.
     */
    private byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void postSuccess(DownloadCallback callback, byte[] bytes) {
        // With no callback the result is dropped, though the download has already run.
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(bytes);
            }
        });
    }

    private void postFailure(DownloadCallback callback, int errCode, String errMsg) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

    /**
     * Both methods run on the handler's thread, and each download posts exactly one of them,
     * unless cancel removes it first.
     */
    public interface DownloadCallback {
        void onSuccess(byte[] bytes);

        void onFailure(int errCode, String errMsg);
    }
}
