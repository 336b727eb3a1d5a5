// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.protocol.client;

import com.spotify.protocol.types.Empty;

public class Subscription<T> extends CallResult<Empty> {
    private EventCallback<T> eventCallback;

    public interface EventCallback<T> {
        void onEvent(T data);
    }

    public Subscription<T> setEventCallback(EventCallback<T> callback) {
        this.eventCallback = callback;
        return this;
    }
}
