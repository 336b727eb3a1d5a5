/*
 * Event kinds that the EventBus shared flows carry.
 */
package com.ralletia.android.ledlight.utils;

public enum AppEvent {
    LOGIN,
    SEND_FAX
}
