// Stand-in for the IoT SDK's scene service parts absent from the tree (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.lib.service.device

import com.calverex.smart.scene.api.service.IDeviceService

/** Holds nothing, so there is nothing to release. */
object DeviceService : IDeviceService {
    override fun onDestroy() {
    }
}
