// Stand-in for the IoT SDK's scene beans (not served by any registry): written from the callers in the tree (SceneLinkageBusiness), only the members they use.
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;

/** The actions a device or group offers to scenes, parsed from the cloud's answer; no field of it is read by the callers. */
public class ActRespBean implements Serializable {
}
