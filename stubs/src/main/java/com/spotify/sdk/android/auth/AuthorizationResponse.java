// Stand-in for the Spotify Android auth library (com.spotify.android:auth, not served on Maven Central).
package com.spotify.sdk.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizationResponse implements Parcelable {
    public enum Type {
        CODE, TOKEN, ERROR, EMPTY, UNKNOWN
    }

    private final Type type;
    private final String accessToken;

    private AuthorizationResponse(Type type, String accessToken) {
        this.type = type;
        this.accessToken = accessToken;
    }

    public Type getType() {
        return type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static class Builder {
        private Type type = Type.UNKNOWN;
        private String accessToken;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * No setter fills accessToken in this stub's builder, so every response it builds carries
         * a null token; the library's builder can also set one.
         */
        public AuthorizationResponse build() {
            return new AuthorizationResponse(type, accessToken);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(accessToken);
    }

    public static final Creator<AuthorizationResponse> CREATOR = new Creator<AuthorizationResponse>() {
        @Override
        public AuthorizationResponse createFromParcel(Parcel in) {
            return new AuthorizationResponse(Type.valueOf(in.readString()), in.readString());
        }

        @Override
        public AuthorizationResponse[] newArray(int size) {
            return new AuthorizationResponse[size];
        }
    };
}
