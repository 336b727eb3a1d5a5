/*
 * Adapts a LinkageRuleBase into an abstract rule that also implements IScopesExt<T>. Every
 * ILinkageRule method forwards to the wrapped base, so this class keeps no rule data of its own,
 * and subclasses supply whatever IScopesExt<T> asks for.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition
import com.calverex.scene.core.model.IScopesExt
import java.io.Serializable

/**
 * linkageRule is an open var, so assigning a new base changes every getter result at once, and a
 * subclass may override the property to supply its own.
 */
abstract class ScopesLinkageRule<T>(
    open var linkageRule : LinkageRuleBase
) : ILinkageRule, Serializable, IScopesExt<T> {

    override fun actions(): MutableList<IAction>? = linkageRule.actions()

    override fun attribute(): Int? = linkageRule.attribute()

    override fun auditStatus(): Int = linkageRule.auditStatus()

    override fun conditions(): MutableList<ICondition>? = linkageRule.conditions()

    override fun enabled(): Boolean = linkageRule.enabled()

    override fun id(): String? = linkageRule.id()

    override fun matchStatus(): Int? = linkageRule.matchStatus()

    override fun matchType(): Int = linkageRule.matchType()

    override fun name(): String? = linkageRule.name()

    override fun orderWeight(): Int? = linkageRule.orderWeight()

    override fun ownerId(): String? = linkageRule.ownerId()

    override fun preConditions(): MutableList<IPreCondition>? = linkageRule.preConditions()

    override fun ruleGenre(): Int? = linkageRule.ruleGenre()

    override fun ruleType(): Int? = linkageRule.ruleType()

    override fun uid(): String? = linkageRule.uid()
}
