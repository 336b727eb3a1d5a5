package com.ralletia.android.ledlight.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ralletia.android.ledlight.data.models.Customize
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.Timer
import com.ralletia.android.ledlight.data.models.Zone

import kotlinx.coroutines.flow.Flow

/**
 * Room generates this DAO. The suspend methods run off the main thread. Each
 * Flow query emits again whenever its table changes.
 */
@Dao
interface AbsDao {
  /**
   * Returns the new row id. Room's default conflict strategy aborts when the primary key already
   * exists.
   */
  @Insert
  suspend fun insertLight(channel: Light): Long

  /**
   * Matches by primary key and returns the number of rows changed, 0 when none matched.
   */
  @Update
  suspend fun updateLight(channel: Light): Int

  /**
   * Matches by primary key and returns the number of rows removed.
   */
  @Delete
  suspend fun deleteLight(channel: Light): Int

  /**
   * Newest first: ids are given in insert order. Rows with equal id cannot occur.
   */
  @Query("SELECT * FROM tb_light ORDER BY id DESC")
  fun observeLights(): Flow<List<Light>>

  /**
   * Completes with an empty list when no light has this room.
   */
  @Query("SELECT * FROM tb_light WHERE room = :roomId")
  suspend fun getLightsByRoomId(roomId: Int): List<Light>

  @Query("SELECT * FROM tb_light WHERE type = :type")
  suspend fun getLightsByType(type: Int): List<Light>

  @Query("SELECT EXISTS(SELECT 1 FROM tb_light WHERE id_light = :idLight LIMIT 1)")
  suspend fun lightExists(idLight: String): Boolean

  @Insert
  suspend fun insertRoom(room: Room): Long

  /**
   * Returns Unit, so a caller cannot tell whether any row matched.
   */
  @Update
  suspend fun updateRoom(room: Room)

  @Delete
  suspend fun deleteRoom(room: Room)

  @Query("SELECT * FROM tb_room ORDER BY id DESC")
  fun observeRooms(): Flow<List<Room>>

  @Insert
  suspend fun insertLightColor(lightColor: LightColor)

  @Delete
  suspend fun deleteLightColor(lightColor: LightColor)

  /**
   * The colours saved for one song; the song column holds its id.
   */
  @Query("SELECT * FROM tb_color WHERE `song` = :group")
  fun observeLightColors(group: String): Flow<List<LightColor>>

  @Insert
  suspend fun insertPicture(picture: Picture): Long

  @Query("SELECT * FROM tb_picture")
  fun observePictures(): Flow<List<Picture>>

  @Query("SELECT * FROM tb_picture WHERE type = :type")
  fun loadPictureLive(type: Int): Flow<List<Picture>>

  /**
   * Re-queries on any change to tb_picture, not only to this id.
   */
  @Query("SELECT * FROM tb_picture WHERE id = :id")
  fun observePicture(id: Int): Flow<Picture>

  /**
   * EXISTS yields 0 or 1, which maps to the Boolean. This checks tb_room, the table that
   * holds the named rooms.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM tb_room WHERE name = :name LIMIT 1)")
  suspend fun existsByName(name: String): Boolean

  @Insert
  suspend fun insertCustomize(customize: Customize)

  @Update
  suspend fun updateCustomize(customize: Customize)

  @Query("SELECT * FROM tb_customize")
  fun observeCustomizes(): Flow<List<Customize>>

  @Insert
  suspend fun insertZone(customize: Zone)

  @Update
  suspend fun updateZone(customize: Zone)

  @Query("SELECT * FROM tb_zone")
  fun observeZones(): Flow<List<Zone>>

  @Delete
  suspend fun deleteZone(zone: Zone): Int

  @Insert
  suspend fun insertScenario(scenario: Scenario)

  @Update
  suspend fun updateScenario(scenario: Scenario)

  @Delete
  suspend fun deleteScenario(scenario: Scenario): Int

  @Query("SELECT * FROM tb_scenario")
  fun observeScenarios(): Flow<List<Scenario>>

  @Insert
  suspend fun insertRoutine(scenario: Routine)

  @Update
  suspend fun updateRoutine(scenario: Routine)

  @Delete
  suspend fun deleteRoutine(room: Routine): Int

  @Query("SELECT * FROM tb_routine")
  fun observeRoutines(): Flow<List<Routine>>

  @Insert
  suspend fun insertTimer(room: Timer)

  /**
   * Completes with null when no row matches both ids. When several match, only the first row is
   * returned.
   */
  @Query("SELECT * FROM tb_timer WHERE deviceId = :deviceId AND routineId = :routineId")
  suspend fun getTimer(deviceId: String, routineId: String): Timer?
}
