/*
 * Gathers the scene library's sub-services behind the ISceneService interface. Every getter
 * returns a Kotlin singleton object, so all callers share one instance of each service. onDestroy
 * reaches each service through those same getters, so teardown acts on exactly the objects already
 * handed out.
 */
package com.calverex.smart.scene.lib

import com.calverex.smart.scene.api.ISceneService
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.api.service.IAtopUrlConfig
import com.calverex.smart.scene.api.service.IBaseService
import com.calverex.smart.scene.api.service.IConditionService
import com.calverex.smart.scene.api.service.IDeviceService
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.IExtService
import com.calverex.smart.scene.api.service.ILogService
import com.calverex.smart.scene.api.service.IRecommendService
import com.calverex.smart.scene.lib.service.SceneAtopUrlConfig
import com.calverex.smart.scene.lib.service.action.ActionService
import com.calverex.smart.scene.lib.service.base.BaseService
import com.calverex.smart.scene.lib.service.condition.ConditionService
import com.calverex.smart.scene.lib.service.device.DeviceService
import com.calverex.smart.scene.lib.service.execute.ExecuteService
import com.calverex.smart.scene.lib.service.ext.ExtService
import com.calverex.smart.scene.lib.service.log.LogService
import com.calverex.smart.scene.lib.service.recommend.RecommendService

/**
 * Being an object, SceneService is itself a single process-wide instance. Its getters do no
 * creation work and can be called any number of times.
 */
object SceneService : ISceneService {
    override fun actionService(): IActionService {
        return ActionService
    }

    /**
     * The URL configuration is returned like the services, but onDestroy does not tear it down.
     */
    override fun atopUrlConfig(): IAtopUrlConfig {
        return SceneAtopUrlConfig
    }

    override fun baseService(): IBaseService {
        return BaseService
    }

    override fun conditionService(): IConditionService {
        return ConditionService
    }

    override fun deviceService(): IDeviceService {
        return DeviceService
    }

    override fun executeService(): IExecuteService {
        return ExecuteService
    }

    override fun extService(): IExtService {
        return ExtService
    }

    override fun logService(): ILogService {
        return LogService
    }

    /**
     * Calls onDestroy on eight of the nine returned objects, in the order listed from device to
     * ext. The singletons are not replaced, so getter calls made afterwards return the same
     * objects.
     */
    override fun onDestroy() {
        deviceService().onDestroy()
        conditionService().onDestroy()
        actionService().onDestroy()
        recommendService().onDestroy()
        baseService().onDestroy()
        logService().onDestroy()
        executeService().onDestroy()
        extService().onDestroy()
    }

    override fun recommendService(): IRecommendService {
        return RecommendService
    }
}
