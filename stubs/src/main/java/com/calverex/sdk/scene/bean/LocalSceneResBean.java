// Stand-in for the IoT SDK's scene beans (not served by any registry): written from the callers in the tree (SceneLinkageBusiness), only the members they use.
package com.calverex.sdk.scene.bean;

import java.io.Serializable;

/** The scenes bound to a device's local buttons, parsed from the cloud's answer; no field of it is read by the callers. */
public class LocalSceneResBean implements Serializable {
}
