// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.ext;

import java.io.Serializable;

/** Link to a public product page; no field of it is read by the callers. */
public class PublicProductUrl implements Serializable {
}
