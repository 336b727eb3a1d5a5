// Stand-in for the Spotify Android auth library (com.spotify.android:auth, not served on Maven Central).
package com.spotify.sdk.android.auth;

public class AuthorizationRequest {
    private final String clientId;
    private final AuthorizationResponse.Type responseType;
    private final String redirectUri;
    private final String[] scopes;

    /**
     * Nothing reads these fields here: createLoginActivityIntent ignores the request, so its
     * intent carries none of them.
     */
    private AuthorizationRequest(Builder builder) {
        this.clientId = builder.clientId;
        this.responseType = builder.responseType;
        this.redirectUri = builder.redirectUri;
        this.scopes = builder.scopes;
    }

    public static class Builder {
        private final String clientId;
        private final AuthorizationResponse.Type responseType;
        private final String redirectUri;
        private String[] scopes = new String[0];

        public Builder(String clientId, AuthorizationResponse.Type responseType, String redirectUri) {
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest(this);
        }
    }
}
