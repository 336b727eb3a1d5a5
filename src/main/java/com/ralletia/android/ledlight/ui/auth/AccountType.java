/*
 * Enumerates three account kinds: TUYA, SENGLED and NORMAL.
 */
package com.ralletia.android.ledlight.ui.auth;

public enum AccountType {
    TUYA, SENGLED, NORMAL
}
