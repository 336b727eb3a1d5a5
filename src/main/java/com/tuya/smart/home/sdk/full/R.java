package com.tuya.smart.home.sdk.full;

public final class R {
    public static final class string {}
}
