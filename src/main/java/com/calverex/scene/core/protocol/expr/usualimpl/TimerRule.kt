/*
 * Turns timing settings into a one-map expression; the shorter factory leaves the time zone out.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import android.text.TextUtils
import com.calverex.scene.core.protocol.expr.Rule

/**
 * condition 为 TimerRule 为 Timer类型的
 * entityID：字段传“timer”
 * entityType: 6
 * entitySubIds:“timer”
 * rule: TimerRule
 */
class TimerRule private constructor(timeZoneId: String?, loops: String, time: String, date: String): Rule() {
    companion object {
        fun newInstance(loops: String, time: String, date: String): TimerRule {
            return TimerRule(null, loops, time, date)
        }

        fun newInstance(timeZoneId: String?, loops: String, time: String, date: String): TimerRule {
            return TimerRule(timeZoneId, loops, time, date)
        }
    }

    init {
        expr.clear()
        val m = HashMap<String, Any>().apply {
            // TextUtils.isEmpty is true for both null and "", so the !! below runs only with a
            // non-empty string and never puts null into the map.
            if (!TextUtils.isEmpty(timeZoneId)) {
                this["timeZoneId"]  = timeZoneId!!
            }
            this["loops"] = loops
            this["time"] = time
            this["date"] = date
        }
        expr.add(m)
    }
}
