// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

/** Scene sub-service for devices a scene can use; only its release is called. */
interface IDeviceService {
    fun onDestroy()
}
