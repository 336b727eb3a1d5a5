/*
 * Immutable value holding a username and a client key, both nullable, fixed at construction and
 * exposed only through getters.
 */
package com.ralletia.android.ledlight.data.network.response;

import org.jetbrains.annotations.Nullable;

public final class PhilipsHueTokenSuccess {
    @Nullable
    private final String username;
    @Nullable
    private final String clientkey;

    @Nullable
    public final String getClientkey() {
        return this.clientkey;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public PhilipsHueTokenSuccess(@Nullable String username, @Nullable String clientkey) {
        super();
        this.username = username;
        this.clientkey = clientkey;
    }


}
