// Stand-in for the Spotify App Remote SDK (vendor AAR, not served on Maven Central).
package com.spotify.android.appremote.api;

import android.graphics.Bitmap;

import com.spotify.protocol.client.CallResult;
import com.spotify.protocol.types.ImageUri;

public interface ImagesApi {
    CallResult<Bitmap> getImage(ImageUri imageUri);
}
