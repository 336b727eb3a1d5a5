/*
 * Adapts three kinds of captured object to one Function. Kind 0 calls a captured lambda that
 * returns an InetAddress. Kind 1 returns the captured DynamicColor whatever the scheme is. Any
 * other kind looks the Hct up in the captured TemperatureCache.
 */
package com.ralletia.android.ledlight.ui.service

import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.TemperatureCache
import java.net.InetAddress
import java.util.function.Function

// Shared java.util.function.Function that picks its mapping by [kind] and the captured object.
class MappingFunction(val kind: Int, val captured: Any) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val fn = captured as (Any?) -> InetAddress
            fn(input)
        }
        1 -> {
            // These casts only check types: a mismatch throws ClassCastException, and the captured
            // object is returned unchanged.
            captured as DynamicColor
            input as DynamicScheme
            captured
        }
        else -> {
            captured as TemperatureCache
            input as Hct
            captured.b()!![input]
        }
    }
}
