/*
 * Enumerates three kinds of service: SPOTIFY, YOUTUBE and OTHER.
 */
package com.ralletia.android.ledlight.ui.music;

public enum ServiceType {
   SPOTIFY,
   YOUTUBE,
   OTHER;
}
