/*
 * Checks what the scene builders produce. Timing and device conditions turn their settings into
 * entity fields and expr lists. The delay action builder fills executorProperty from minutes and
 * seconds only when none is given, and a NormalScene's type and display colour follow from whether
 * it has a condition.
 */
package com.calverex.smart.scene

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.usualimpl.DelayActionBuilder
import com.calverex.scene.core.protocol.builder.usualimpl.DeviceConditionBuilder
import com.calverex.scene.core.protocol.builder.usualimpl.TimingConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.BoolRule
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.constant.SceneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SceneRuleBuilderTest {

    @Test
    fun timerAndDeviceConditionsCarryTheirRuleExpressions() {
        val timer = TimingConditionBuilder().setLoops("0111110").setTime("07:30").setDate("20261217")
            .setTimeZoneId("")
            .setCondType<TimingConditionBuilder>(CondType.EXPR)
            .build() as ConditionBase
        // A timer condition gets the literal entity id "timer" and entity type 6, and
        // setCondType(EXPR) shows up as condType 1.
        assertEquals("timer", timer.entityId)
        assertEquals(6, timer.entityType)
        assertEquals(1, timer.condType)
        // An empty zone id is left out of the timer map.
        assertEquals(listOf(mapOf("loops" to "0111110", "time" to "07:30", "date" to "20261217")), timer.expr)

        val device = DeviceConditionBuilder().setDevId("dev1").setDpId("1")
            .setRule(BoolRule.newInstance("dp1", true)).build() as ConditionBase
        assertEquals("dev1", device.entityId)
        assertEquals("1", device.entitySubIds)
        // The rule's dp1 is written with a leading $ and compared with == to true. Without
        // setCondType, condType stays null.
        assertEquals(listOf(listOf("\$dp1", "==", true)), device.expr)
        assertNull(device.condType)
    }

    @Test
    fun delayActionFallsBackToMinutesAndSecondsOnlyWithoutExecutorProperty() {
        // Minutes and seconds are stored as strings and not normalised: 90 seconds stays 90 next
        // to 1 minute.
        val delay = DelayActionBuilder().setMinutes(1).setSeconds(90).build() as ActionBase
        assertEquals("delay", delay.actionExecutor)
        assertEquals(mapOf("minutes" to "1", "seconds" to "90"), delay.executorProperty)

        // The explicit executorProperty wins over setMinutes(5), so minutes comes out as "2".
        val given = DelayActionBuilder().setMinutes(5)
            .setExecutorProperty<DelayActionBuilder>(mapOf("minutes" to "2", "seconds" to "0")).build() as ActionBase
        assertEquals(mapOf("minutes" to "2", "seconds" to "0"), given.executorProperty)
    }

    @Test
    fun aSceneIsManualUnlessItHasARealCondition() {
        val scene = NormalScene()
        // A scene with only a delay action and no conditions counts as manual.
        scene.actions = listOf(SceneAction(DelayActionBuilder().setSeconds(3).build() as ActionBase))
        assertEquals(SceneType.SCENE_TYPE_MANUAL, scene.sceneType())

        // Adding one timer condition makes it an automation, and its display colour is then
        // expected to be 63A993.
        scene.conditions = listOf(SceneCondition(TimingConditionBuilder().setTime("07:30").build() as ConditionBase))
        assertEquals(SceneType.SCENE_TYPE_AUTOMATION, scene.sceneType())
        assertEquals("63A993", scene.displayColor)
    }
}
