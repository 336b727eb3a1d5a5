// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.device

/** A Zigbee standard scene: scene id and group id on a gateway. */
data class StandardSceneInfo(
    val sid: String,
    val gid: String,
    val gwId: String
)
