/*
 * Maps each action constant to a fixed method-name string, returned by getAction. The strings do
 * not depend on the constant names or order, so renaming or reordering constants leaves each
 * string unchanged.
 */
package com.ralletia.android.ledlight.utils;

import org.jetbrains.annotations.NotNull;

public enum OEMAction {
    CREATE_TOKEN("tuya.m.user.email.token.create"),
    LOGIN("tuya.m.user.email.password.login"),
    GET_LIST("tuya.m.location.list"),
    GET_DEVICE("tuya.m.my.group.device.list"),
    CONTROL("tuya.m.device.dp.publish"),
    ADD_ALARM("tuya.m.timer.group.add"),
    REMOVE_ALARM("tuya.m.timer.group.remove"),
    GET_TIMER_LIST("tuya.m.timer.group.list");

    @NotNull
    private final String action;

    private OEMAction(String action) {
        this.action = action;
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }
}
