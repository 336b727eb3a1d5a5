/*
 * Two-constant enum with ASSETS at ordinal 0 and GALLERY at ordinal 1.
 */
package com.ralletia.android.ledlight.data.models;

public enum PICTURE_TYPE {

    ASSETS,

    GALLERY
}
