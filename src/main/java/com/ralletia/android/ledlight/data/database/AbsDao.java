package com.ralletia.android.ledlight.data.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralletia.android.ledlight.data.models.Customize;
import com.ralletia.android.ledlight.data.models.Light;
import com.ralletia.android.ledlight.data.models.LightColor;
import com.ralletia.android.ledlight.data.models.Picture;
import com.ralletia.android.ledlight.data.models.Room;
import com.ralletia.android.ledlight.data.models.Routine;
import com.ralletia.android.ledlight.data.models.Scenario;
import com.ralletia.android.ledlight.data.models.Timer;
import com.ralletia.android.ledlight.data.models.Zone;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room generates this DAO. Methods taking a Continuation are suspend calls returning Object. Each
 * Flow query emits again whenever its table changes.
 */
@Dao
public abstract interface AbsDao {
  /**
   * Returns the new row id. Room's default conflict strategy aborts when the primary key already
   * exists.
   */
  @Insert
  abstract Object insertLight(Light channel, Continuation<? super Long> $completion);

  /**
   * Matches by primary key and returns the number of rows changed, 0 when none matched.
   */
  @Update
  abstract Object updateLight(Light channel, Continuation<? super Integer> $completion);

  /**
   * Matches by primary key and returns the number of rows removed.
   */
  @Delete
  abstract Object deleteLight(Light channel, Continuation<? super Integer> $completion);

  /**
   * Newest first. Rows with equal created_at come back in no fixed order.
   */
  @Query("SELECT * FROM tb_light ORDER BY created_at DESC")
  @NotNull
  abstract Flow<List<Light>> observeLights();

  /**
   * Completes with an empty list when no light has this room_id.
   */
  @Query("SELECT * FROM tb_light WHERE room_id = :roomId")
  abstract Object getLightsByRoomId(int roomId, Continuation<? super List<Light>> $completion);

  @Insert
  abstract Object insertRoom(Room room, Continuation<? super Long> $completion);

  /**
   * Returns Unit, so a caller cannot tell whether any row matched.
   */
  @Update
  abstract Object updateRoom(Room room, Continuation<? super Unit> $completion);

  @Delete
  abstract Object deleteRoom(Room room, Continuation<? super Unit> $completion);

  @Query("SELECT * FROM tb_room ORDER BY created_at DESC")
  @NotNull
  abstract Flow<List<Room>> observeRooms();

  @Insert
  abstract Object insertLightColor(LightColor lightColor, Continuation<? super Unit> $completion);

  @Delete
  abstract Object deleteLightColor(LightColor lightColor, Continuation<? super Unit> $completion);

  /**
   * The column name is backquoted because GROUP is an SQL keyword.
   */
  @Query("SELECT * FROM tb_color WHERE `group` = :group")
  @NotNull
  abstract Flow<List<LightColor>> observeLightColors(@NotNull String group);

  @Insert
  abstract Object insertPicture(@NotNull Picture picture, Continuation<? super Long> $completion);

  @Query("SELECT * FROM tb_picture")
  abstract @NotNull Flow<List<Picture>> observePictures();

  /**
   * Re-queries on any change to tb_picture, not only to this id.
   */
  @Query("SELECT * FROM tb_picture WHERE id = :id")
  abstract @NotNull Flow<Picture> observePicture(int id);

  /**
   * EXISTS yields 0 or 1, which maps to the Boolean. This checks tb_roomcustom, the table that
   * holds Customize rows.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM tb_roomcustom WHERE name = :name LIMIT 1)")
  abstract Object existsByName(@NotNull String name, Continuation<? super Boolean> $completion);

  @Insert
  abstract Object insertCustomize(@NotNull Customize customize, Continuation<? super Unit> $completion);

  @Update
  abstract Object updateCustomize(@NotNull Customize customize, Continuation<? super Unit> $completion);

  @Query("SELECT * FROM tb_roomcustom")
  abstract @NotNull Flow<List<Customize>> observeCustomizes();

  @Insert
  abstract Object insertZone(@NotNull Zone customize, Continuation<? super Unit> $completion);

  @Update
  abstract Object updateZone(@NotNull Zone customize, Continuation<? super Unit> $completion);

  @Query("SELECT * FROM tb_zone")
  abstract @NotNull Flow<List<Zone>> observeZones();

  @Delete
  abstract Object deleteZone(Zone zone, Continuation<? super Integer> $completion);

  @Insert
  abstract Object insertScenario(@NotNull Scenario scenario, Continuation<? super Unit> $completion);

  @Update
  abstract Object updateScenario(@NotNull Scenario scenario, Continuation<? super Unit> $completion);

  @Delete
  abstract Object deleteScenario(Scenario scenario, Continuation<? super Integer> $completion);

  @Query("SELECT * FROM tb_scenario")
  abstract @NotNull Flow<List<Scenario>> observeScenarios();

  @Insert
  abstract Object insertRoutine(@NotNull Routine scenario, Continuation<? super Unit> $completion);

  @Update
  abstract Object updateRoutine(@NotNull Routine scenario, Continuation<? super Unit> $completion);

  @Delete
  abstract Object deleteRoutine(Routine room, Continuation<? super Integer> $completion);

  @Query("SELECT * FROM tb_routine")
  abstract @NotNull Flow<List<Routine>> observeRoutines();

  @Insert
  abstract Object insertTimer(@NotNull Timer room, Continuation<? super Unit> $completion);

  /**
   * Completes with null when no row matches both ids. When several match, only the first row is
   * returned.
   */
  @Query("SELECT * FROM tb_timer WHERE deviceId = :deviceId AND routineId = :routineId")
  @Nullable
  abstract Object getTimer(@NotNull String deviceId, @NotNull String routineId,
      Continuation<? super Timer> $completion);
}
