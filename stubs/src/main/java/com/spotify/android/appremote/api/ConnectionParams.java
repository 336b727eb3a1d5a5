// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.android.appremote.api;

public class ConnectionParams {
    private final String clientId;
    private final String redirectUri;
    private final boolean showAuthView;

    /**
     * Nothing reads these fields in this stub, since SpotifyAppRemote.connect ignores its params.
     */
    private ConnectionParams(Builder builder) {
        this.clientId = builder.clientId;
        this.redirectUri = builder.redirectUri;
        this.showAuthView = builder.showAuthView;
    }

    public static class Builder {
        private final String clientId;
        private String redirectUri;
        private boolean showAuthView;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder showAuthView(boolean show) {
            this.showAuthView = show;
            return this;
        }

        public ConnectionParams build() {
            return new ConnectionParams(this);
        }
    }
}
