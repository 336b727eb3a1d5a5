/*
 * Lists thirteen kinds of settings entry. Ordinals follow declaration order, so inserting a
 * constant renumbers the ones after it.
 */
package com.ralletia.android.ledlight.ui.settings;

public enum SettingType {
    LIGHT,
    ROOM,
    ZONE,
    TUTORIAL,
    FAQ,
    BRAND,
    REPORT,
    MANAGE_SUBSCRIPTION,
    RATE,
    TERMS_OF_USE,
    POLICY,
    LOG_OUT,
    DELETE_ACCOUNT
}
