/*
 * Enum whose four constants each carry two fixed integer values, set once through the constructor
 * and read back through final getters.
 */
package com.ralletia.android.ledlight.data.models;

public enum TuyaType {
    LIGHT_BULBS(2131231187, 2131952214),
    STRIP_LIGHTS(2131231189, 2131952217),
    SMART_LAMPS(2131231186, 2131952216),
    OTHERS(2131231188, 2131952215);


    /**
     * Both fields are final, so each constant's pair never changes.
     */
    private final int imgResource;
    private final int lightType;
    TuyaType(int imgResource,int LightType) {
        this.imgResource = imgResource;
        this.lightType = LightType;
    }

    public final int getImgResource() {
        return imgResource;
    }

    public final int getLightType() {
        return lightType;
    }
}
