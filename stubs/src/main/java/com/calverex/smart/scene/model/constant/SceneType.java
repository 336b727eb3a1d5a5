// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.constant;

/** Manual scene (tap to run) or automation (runs on its conditions). */
public enum SceneType {
    SCENE_TYPE_MANUAL(1),
    SCENE_TYPE_AUTOMATION(2);

    private final int value;

    SceneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value; anything else is read as an automation. */
    public static SceneType getByValue(int value) {
        return value == SCENE_TYPE_MANUAL.value ? SCENE_TYPE_MANUAL : SCENE_TYPE_AUTOMATION;
    }
}
