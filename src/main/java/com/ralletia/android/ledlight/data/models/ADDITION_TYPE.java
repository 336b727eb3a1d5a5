/*
 * Declares a two-constant enum, PLUS and MINUS, holding no data.
 */
package com.ralletia.android.ledlight.data.models;

public enum ADDITION_TYPE {

    PLUS, MINUS
}
