/*
 * Round-trips a Scenario through a Bundle written to a Parcel and read back. It checks that its
 * single ScenarioLight keeps each field that toScenarioLight took from the Light. The class loader
 * is given to both the read and the bundle, since Scenario is a custom Parcelable that must be
 * found when it is unparcelled.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScenarioLightTest {

    @Test
    fun aScenarioCarriesItsLightsStateThroughAParcel() {
        val light = Light(id = 7, idLight = "bulb-7", name = "Desk", room = 2, status = 1, color = 0xFF3366FF.toInt(),
            brightness = 0.4f, type = LightType.WIZ.ordinal, selected = 1, connected = 1, mac = "AA:BB", accessKey = 3, deviceId = 9)
        val scenario = Scenario(id = 1, name = "Evening", iconResource = 0, lights = listOf(light.toScenarioLight()))

        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("scenario", scenario) }.writeToParcel(parcel, 0)
        // Rewinding to position 0 is needed before reading, or the read starts after the written
        // data.
        parcel.setDataPosition(0)
        val back = parcel.readBundle(javaClass.classLoader)!!.apply { classLoader = javaClass.classLoader }
            .getParcelable<Scenario>("scenario")!!
        parcel.recycle()

        val sent = back.lights.single()
        // The light was built with selected = 1, but the expected ScenarioLight carries false, so
        // selection is not carried over.
        assertEquals(ScenarioLight(7, "bulb-7", LightType.WIZ.ordinal, "Desk", 1, 0xFF3366FF.toInt(), 0.4f,
            false, 2, "AA:BB", 3, 9), sent)
        assertFalse(sent.isSelected)
        // The routine conversion of the same light yields the same colour as the scenario
        // conversion.
        assertEquals(light.toRoutineLight().color, sent.color)
    }
}
