// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
// The result of a call to the Spotify app; it is delivered to the callbacks set here once known.
package com.spotify.protocol.client;

public class CallResult<T> {
    private ResultCallback<T> resultCallback;
    private ErrorCallback errorCallback;

    public interface ResultCallback<T> {
        void onResult(T data);
    }

    public CallResult<T> setResultCallback(ResultCallback<T> callback) {
        this.resultCallback = callback;
        return this;
    }

    public CallResult<T> setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }
}
