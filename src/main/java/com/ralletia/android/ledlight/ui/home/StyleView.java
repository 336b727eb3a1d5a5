/*
 * Enumeration holding exactly two style values, GRID and LIST.
 */
package com.ralletia.android.ledlight.ui.home;

public enum StyleView {
    GRID, LIST
}
