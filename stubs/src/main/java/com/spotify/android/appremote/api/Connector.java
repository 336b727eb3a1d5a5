// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.android.appremote.api;

public interface Connector {
    interface ConnectionListener {
        void onConnected(SpotifyAppRemote spotifyAppRemote);

        void onFailure(Throwable error);
    }
}
