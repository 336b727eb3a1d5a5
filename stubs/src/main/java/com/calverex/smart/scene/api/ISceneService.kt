// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api

import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.api.service.IAtopUrlConfig
import com.calverex.smart.scene.api.service.IBaseService
import com.calverex.smart.scene.api.service.IConditionService
import com.calverex.smart.scene.api.service.IDeviceService
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.IExtService
import com.calverex.smart.scene.api.service.ILogService
import com.calverex.smart.scene.api.service.IRecommendService

/** The scene micro-service: one accessor per sub-service. */
interface ISceneService {
    fun actionService(): IActionService
    fun atopUrlConfig(): IAtopUrlConfig
    fun baseService(): IBaseService
    fun conditionService(): IConditionService
    fun deviceService(): IDeviceService
    fun executeService(): IExecuteService
    fun extService(): IExtService
    fun logService(): ILogService
    fun recommendService(): IRecommendService
    fun onDestroy()
}
