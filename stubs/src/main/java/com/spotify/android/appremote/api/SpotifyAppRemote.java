// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
// The Spotify app is never installed here: connect() fails at once with CouldNotFindSpotifyApp, so no
// remote is ever handed out.
package com.spotify.android.appremote.api;

import android.content.Context;

import com.spotify.android.appremote.api.error.CouldNotFindSpotifyApp;

public class SpotifyAppRemote {
    private final PlayerApi playerApi;
    private final ImagesApi imagesApi;

    private SpotifyAppRemote(PlayerApi playerApi, ImagesApi imagesApi) {
        this.playerApi = playerApi;
        this.imagesApi = imagesApi;
    }

    public static void connect(Context context, ConnectionParams params, Connector.ConnectionListener listener) {
        listener.onFailure(new CouldNotFindSpotifyApp());
    }

    public static void disconnect(SpotifyAppRemote remote) {
    }

    public PlayerApi getPlayerApi() {
        return playerApi;
    }

    public ImagesApi getImagesApi() {
        return imagesApi;
    }
}
