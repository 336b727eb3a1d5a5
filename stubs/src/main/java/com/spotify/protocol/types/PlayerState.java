// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.protocol.types;

public class PlayerState {
    public final Track track;
    public final boolean isPaused;
    public final float playbackSpeed;
    public final long playbackPosition;

    public PlayerState(Track track, boolean isPaused, float playbackSpeed, long playbackPosition) {
        this.track = track;
        this.isPaused = isPaused;
        this.playbackSpeed = playbackSpeed;
        this.playbackPosition = playbackPosition;
    }
}
