// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.ext;

import java.io.Serializable;

/** How many scenes a home may still have; no field of it is read by the callers. */
public class CountLimit implements Serializable {
}
