// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service;

/** Told when the cloud reports that a scene was added, changed, deleted, enabled or disabled. */
public interface SceneChangeCallback {
    void onAddScene(String ruleId);

    void onUpdateScene(String ruleId);

    void onDeleteScene(String ruleId);

    void onEnableScene(String ruleId);

    void onDisableScene(String ruleId);
}
