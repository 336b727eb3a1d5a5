/*
 * Mutable holder for an action's target, status and protocol, all nullable.
 */
package com.calverex.smart.scene.execute.model

data class ExecuteActionInfoBean (
    var target: String? = null,
    var status: Int? = null,
    var protocol: String? = null
)
