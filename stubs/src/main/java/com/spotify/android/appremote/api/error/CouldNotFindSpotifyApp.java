// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.android.appremote.api.error;

public class CouldNotFindSpotifyApp extends Exception {
    public CouldNotFindSpotifyApp() {
        super("Could not find the Spotify app, it may not be installed");
    }
}
