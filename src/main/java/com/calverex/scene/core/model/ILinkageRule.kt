/*
 * Declares the read-only view of a rule, which LinkageRuleBase fills from fields and
 * ScopesLinkageRule forwards to a wrapped base.
 */
package com.calverex.scene.core.model

/**
 * 规则抽象层, 譬如智能，场景
 * */
interface ILinkageRule {
    /** 规则的标识符. */
    fun uid(): String?

    /** 规则名称. */
    fun name(): String?

    /** 规则状态 */
    fun enabled(): Boolean

    /** 所有者ID */
    fun ownerId(): String?

    /** 规则的ID. */
    fun id(): String?

    /** 匹配类型, 见 MatchType */
    fun matchType(): Int

    /**
     * Nullable like most getters here; only enabled, matchType and auditStatus always return a
     * value.
     */
    fun matchStatus(): Int?

    fun conditions(): MutableList<ICondition>?

    fun actions(): MutableList<IAction>?

    fun preConditions(): MutableList<IPreCondition>?

    fun ruleGenre(): Int?

    fun ruleType(): Int?

    fun orderWeight(): Int?

    fun attribute(): Int?

    fun auditStatus(): Int
}
