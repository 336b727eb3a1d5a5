/*
 * Exercises AbsDao on the Room database that DatabaseModule builds, the same provider path the app
 * uses. setUp opens the database and takes the DAO from it, and tearDown closes it after each
 * test. The tests assert exact lists, so they rely on the database starting empty. One test checks
 * light queries by room, list order and existence, and an update that moves a light. The other
 * stores a routine with nested lights, scenarios, a time item and repeat days, then reads it back,
 * disables it and deletes it.
 */
package com.ralletia.android.ledlight.data.database

import com.ralletia.android.ledlight.arch.modules.DatabaseModule
import com.ralletia.android.ledlight.data.models.AdditionTime
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.WeekDay
import com.ralletia.android.ledlight.data.models.toRoutineLight
import com.ralletia.android.ledlight.data.models.toScenarioLight
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Room through the app's DAO, on the database file the app opens (schema version 5). */
@RunWith(RobolectricTestRunner::class)
class AbsDaoTest {

    private lateinit var database: AppDatabase
    private lateinit var dao: AbsDao

    @Before
    fun setUp() {
        // Built through DatabaseModule so the test opens the database through the same provider as
        // the app.
        database = DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        // provideChannelDao takes the opened database and returns the AbsDao under test.
        dao = DatabaseModule().provideChannelDao(database)
    }

    @After
    fun tearDown() = database.close()

    /**
     * Only the id string, room and type vary between lights; the type is stored by its enum
     * ordinal, and colour, status and brightness are fixed.
     */
    private fun light(idLight: String, room: Int, type: LightType = LightType.WIZ) =
        Light(idLight = idLight, name = "Light $idLight", room = room, status = 1, color = 0xFF00FF00.toInt(), brightness = 0.7f, type = type.ordinal)

    @Test
    fun lightsAreFoundByTheirRoom() = runBlocking {
        // insertLight returns the new row id as a Long; it is kept as an Int so this row can be
        // found again by id.
        val kitchen = dao.insertLight(light("a", room = 1)).toInt()
        dao.insertLight(light("b", room = 2))
        dao.insertLight(light("c", room = 1, type = LightType.LIFX))

        assertEquals(listOf("a", "c"), dao.getLightsByRoomId(1).map { it.idLight })
        // The expected order c, b, a is the reverse of insertion, unlike the room query above,
        // which lists a before c.
        assertEquals(listOf("c", "b", "a"), dao.observeLights().first().map { it.idLight })
        assertTrue(dao.lightExists("b"))
        assertFalse(dao.lightExists("z"))

        // copy keeps the primary key, so updateLight changes the existing row, and its result is
        // the number of rows updated, 1.
        val moved = dao.getLightsByRoomId(1).first { it.id == kitchen }.copy(room = 2)
        assertEquals(1, dao.updateLight(moved))
        assertEquals(listOf("c"), dao.getLightsByRoomId(1).map { it.idLight })
    }

    @Test
    fun aRoutineRoundTripsWithItsConvertedColumns() = runBlocking {
        // A fixed id of 4 makes the routine and scenario copies of the lamp carry a known id, so
        // the stored routine can be compared whole.
        val lamp = light("lamp", room = 3).copy(id = 4)
        val routine = Routine(
            name = "Wake up", hour = 7, minute = 15,
            lights = listOf(lamp.toRoutineLight()),
            scenarios = listOf(Scenario(id = 2, name = "Morning", iconResource = 5, lights = listOf(lamp.toScenarioLight()))),
            routineTimeItem = RoutineTimeItem("Sunrise", AdditionTime("+15 min", 1, 15), hour = 6, minute = 45, isAddition = true),
            daysRepeat = listOf(DayOfWeek(WeekDay.MONDAY, "Mo", true), DayOfWeek(WeekDay.FRIDAY, "Fr", true)),
            isEnable = true, requestCode = 1200
        )
        dao.insertRoutine(routine)

        // single() fails unless exactly one routine is stored.
        val stored = dao.observeRoutines().first().single()
        // Once its generated id is copied in, the stored routine equals the original, so every
        // converted column reads back unchanged.
        assertEquals(routine.copy(id = stored.id), stored)
        assertTrue(stored.id > 0)

        dao.updateRoutine(stored.copy(isEnable = false))
        assertFalse(dao.observeRoutines().first().single().isEnable)
        // deleteRoutine reports one row removed, after which the observed list is empty.
        assertEquals(1, dao.deleteRoutine(stored))
        assertTrue(dao.observeRoutines().first().isEmpty())
    }
}
