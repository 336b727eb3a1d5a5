/*
 * Lists the app theme choices; nothing here maps them to resources.
 */
package com.ralletia.android.ledlight.utils;

public enum ThemeApp {
    DEFAULT,
    CHRISTMAS;
}
