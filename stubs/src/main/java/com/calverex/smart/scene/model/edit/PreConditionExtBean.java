// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.edit;

import java.io.Serializable;

/** Precondition fields kept outside the core precondition; none is read by the callers. */
public class PreConditionExtBean implements Serializable {
}
