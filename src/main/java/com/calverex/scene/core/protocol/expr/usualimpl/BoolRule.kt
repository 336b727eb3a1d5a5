/*
 * Builds a three-item equality expression that compares the $-prefixed key with a boolean, so key
 * "power" with true gives ["$power", "==", true].
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

class BoolRule private constructor(type: String, isTrue: Boolean): Rule() {
    companion object {
        fun newInstance(key: String, isTrue: Boolean): BoolRule {
            return BoolRule(key, isTrue)
        }
    }

    init {
        expr.clear()
        expr.add("${'$'}${type}")
        expr.add("==")
        expr.add(isTrue)
    }
}
