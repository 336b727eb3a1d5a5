// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model;

import java.io.Serializable;

/** A scene the cloud recommends; no field of it is read by the callers. */
public class RecommendScene implements Serializable {
}
