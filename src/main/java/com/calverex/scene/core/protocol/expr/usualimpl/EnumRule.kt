/*
 * Builds a three-item equality expression that compares the $-prefixed key with a chosen string,
 * so "mode" and "eco" give ["$mode", "==", "eco"].
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

class EnumRule private constructor(type: String, chooseValue: String): Rule() {
    companion object {
        fun newInstance(key: String, chooseValue: String): EnumRule {
            return EnumRule(key, chooseValue)
        }
    }

    init {
        expr.clear()
        expr.add("${'$'}${type}")
        expr.add("==")
        expr.add(chooseValue)
    }
}
