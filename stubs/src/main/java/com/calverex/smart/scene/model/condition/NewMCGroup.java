// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;

/** A multi-control group a device condition belongs to; no field of it is read by the callers. */
public class NewMCGroup implements Serializable {
}
