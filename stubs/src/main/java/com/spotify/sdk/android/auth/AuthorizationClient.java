// Stand-in for the Spotify Android auth library (com.spotify.android:auth, not served on Maven Central).
// There is no Spotify login screen here: the login intent names no screen that can answer, so the
// caller gets no token (the login counts as cancelled).
package com.spotify.sdk.android.auth;

import android.app.Activity;
import android.content.Intent;

public final class AuthorizationClient {
    private AuthorizationClient() {
    }

    public static Intent createLoginActivityIntent(Activity contextActivity, AuthorizationRequest request) {
        return new Intent("com.spotify.sso.action.START_AUTH_FLOW");
    }
}
