/*
 * Builds a three-item comparison with an operator the caller supplies, so "temp", ">=", 25 gives
 * ["$temp", ">=", 25]; the operator string is passed through unchecked.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

class ValueRule private constructor(type: String, operator: String, value: Int): Rule() {
    companion object {
        fun newInstance(key: String, operator: String, value: Int): ValueRule {
            return ValueRule(key, operator, value)
        }
    }

    init {
        expr.clear()
        expr.add("${'$'}${type}")
        expr.add(operator)
        expr.add(value)
    }
}
