/*
 * Ways of connecting a light. Each constant carries a fixed, non-null string code that getType
 * returns unchanged.
 */
package com.ralletia.android.ledlight.ui.home.add.type;

import org.jetbrains.annotations.NotNull;

public enum ConnectType {
    CLOUD ("TUYA"),
    MANUFACTURER ("TOKEN"),
    BLUETOOTH ("DIRECT");

    @NotNull
    private final String type;
    ConnectType(String type) {
        this.type = type;
    }
    @NotNull
    public final String getType() {
        return this.type;
    }

}
