/*
 * Holds a linkage rule as plain mutable fields and exposes each one through the matching
 * ILinkageRule getter, so the data can be set by property and read through the interface.
 * ScopesLinkageRule wraps an instance and forwards its own getters to these.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.enumerate.AuditStatus
import com.calverex.scene.core.enumerate.MatchType
import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition
import java.io.Serializable

/**
 * Open and Serializable; Java serialization of an instance also needs the objects held in the
 * three lists to be serializable at runtime.
 */
open class LinkageRuleBase : ILinkageRule, Serializable {
    /** The identifier of the linkage. */
    var uid: String? = null
    /** The name of the linkage. */
    var name: String? = null
    /** Rule status. */
    var enabled: Boolean = false
    /** The owner identifier. */
    var ownerId: String? = null
    /** The ID of the linkage. */
    var id: String? = null
    /**
     * Unlike most fields, matchType and auditStatus are non-null, and they start from
     * MatchType.ANY and AuditStatus.PENDING.
     */
    var matchType: Int = MatchType.ANY.type
    var matchStatus: Int? = null
    var conditions: MutableList<ICondition>? = null
    var actions: MutableList<IAction>? = null
    var preConditions: MutableList<IPreCondition>? = null
    var ruleGenre: Int? = null
    var ruleType: Int? = null
    var orderWeight: Int? = null
    var attribute: Int? = null
    var auditStatus: Int = AuditStatus.PENDING.status

    override fun uid(): String? = this.uid

    override fun name(): String? = this.name

    override fun enabled(): Boolean = this.enabled

    override fun ownerId(): String? = this.ownerId

    override fun id(): String? = this.id

    override fun matchType(): Int = this.matchType

    override fun matchStatus(): Int? = this.matchStatus

    /**
     * Returns the stored list itself, so changes made through the result alter this rule.
     */
    override fun conditions(): MutableList<ICondition>? = this.conditions

    override fun actions(): MutableList<IAction>? = this.actions

    override fun preConditions(): MutableList<IPreCondition>? = this.preConditions

    override fun ruleGenre(): Int? = this.ruleGenre

    override fun ruleType(): Int? = this.ruleType

    override fun orderWeight(): Int? = this.orderWeight

    override fun attribute(): Int? = this.attribute

    override fun auditStatus(): Int = this.auditStatus
}
