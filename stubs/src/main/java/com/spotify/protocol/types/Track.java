// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.protocol.types;

public class Track {
    public final Artist artist;
    public final long duration;
    public final String name;
    public final String uri;
    public final ImageUri imageUri;

    public Track(Artist artist, long duration, String name, String uri, ImageUri imageUri) {
        this.artist = artist;
        this.duration = duration;
        this.name = name;
        this.uri = uri;
        this.imageUri = imageUri;
    }
}
