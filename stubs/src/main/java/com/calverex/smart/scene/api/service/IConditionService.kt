// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

/** Scene sub-service for conditions (weather cities, condition lists); only its release is called. */
interface IConditionService {
    fun onDestroy()
}
