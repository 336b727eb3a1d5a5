/*
 * Two-state enum: declaration order gives OFF ordinal 0 and ON ordinal 1.
 */
package com.ralletia.android.ledlight.data.models;

public enum LIGHT_STATUS {

    OFF, ON
}
