/*
 * Defines four constants, FIRST, LAST, MID and ONLY, with no data.
 */
package com.ralletia.android.ledlight.data.models;

public enum LETTER_TYPE {

    FIRST, LAST, MID, ONLY
}
