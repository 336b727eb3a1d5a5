// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.recommend;

import java.io.Serializable;

/** A recommended scene in short form; no field of it is read by the callers. */
public class RecommendPlainScene implements Serializable {
}
