/*
 * Pairs each remote configuration setting with its string key. Keys do not always follow constant
 * names: ADD_LIGHT_CONFIG uses "add_light", ONBOARDING_CONFIG uses "onboarding_ui" and
 * FORCE_UPDATE_CONFIG uses "android_force_update", so read getKey rather than deriving it from the
 * name.
 */
package com.ralletia.android.ledlight.utils.remote;

import org.jetbrains.annotations.NotNull;

public enum ConfigParam {
    ROUTINE_TIME_CONFIG("routine_time_config"),
    ADD_LIGHT_CONFIG("add_light"),
    TUTORIAL_UI("tutorial_ui"),
    SHOW_ADMOB("show_admob"),
    SHOW_PAYWALL("show_paywall"),
    LIGHT_BANNER_CONFIG("light_banner"),
    AREA_BANNER_TITLE("area_banner_title"),
    DAILY_PUSH_NOTI("daily_push_noti"),
    REMINDER_PUSH_NOTI("reminder_push_noti"),
    ONBOARDING_CONFIG("onboarding_ui"),
    BRAND_HIDDEN("brand_hidden"),
    ONBOARDING_POSITION("onboarding_position"),
    SALE_CONFIG("sale_config"),
    FORCE_UPDATE_CONFIG("android_force_update"),
    INDEX_SHOW_SURVEY("index_show_survey"),
    SHOW_VIDEO_TUTORIAL_FIRST_TIME("show_video_tutorial_first_time"),
    THEME_TYPE("theme_type"),
    ADMOB_AOA_CONFIG("admob_AOA_config"),
    ADMOB_INTERSTITIAL_CONFIG("admob_interstitial_config"),
    ADMOB_INTERSTITIAL_PAYWALL_CONFIG("admob_interstitial_paywall_config"),
    ADMOB_BANNER_CONFIG("admob_banner_config"),
    SUGGESTED_LIGHTS_CONFIG("suggested_lights"),
    TUTORIAL_STEP_BY_STEP("tutorial_step_by_step");

    @NotNull
    private final String key;

    private ConfigParam(String key) {
        this.key = key;
    }

    /**
     * Returns the exact constructor string; it differs from name(), e.g. THEME_TYPE.name() is
     * "THEME_TYPE" while getKey() gives "theme_type".
     */
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
