/*
 * Builds an action aimed at another linkage rule. The target rule id becomes the action's entity
 * id and the caller-chosen operator string becomes its executor, while both property maps pass
 * through unchanged into a new ActionBase on each build().
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.builder.IActionBuilder

class LinkageRuleActionBuilder : IActionBuilder {
    private var extraProperty: Map<String, Any?>? = null
    private var executorProperty: Map<String, Any?>? = null
    private var linkageRuleId: String? = null
    private var linkageOperator: String? = null

    fun setLinkageRuleId(linkageRuleId: String): LinkageRuleActionBuilder {
        this.linkageRuleId = linkageRuleId
        return this
    }

    fun setLinkageOperator(linkageOperator: String): LinkageRuleActionBuilder {
        this.linkageOperator = linkageOperator
        return this
    }

    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: Map<String, Any?>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: Map<String, Any?>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    override fun build(): Any {
        val actionBase = ActionBase();
        // Unlike the delay and group builders, the executor is not the companion constant. If
        // setLinkageOperator was never called, it stays null.
        actionBase.actionExecutor = linkageOperator
        actionBase.executorProperty = executorProperty
        actionBase.extraProperty = extraProperty
        actionBase.entityId = linkageRuleId
        return actionBase;
    }

    companion object DEFAULT {
        const val entityId = "sceneId"
        const val actionExecutor = "ruleEnable"
    }
}
