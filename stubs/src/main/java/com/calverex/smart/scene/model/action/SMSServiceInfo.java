// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.action;

import java.io.Serializable;

/** SMS notification settings of a scene; no field of it is read by the callers. */
public class SMSServiceInfo implements Serializable {
}
