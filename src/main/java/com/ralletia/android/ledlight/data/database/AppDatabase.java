/*
 * Room database definition with nine entity tables at schema version 5, covering everything from
 * rooms and lights to routines and timers. Converters is registered database-wide, so list and
 * object fields in any entity can be stored as text. All table access goes through the single
 * AbsDao.
 */
package com.ralletia.android.ledlight.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ralletia.android.ledlight.data.models.Customize;
import com.ralletia.android.ledlight.data.models.Light;
import com.ralletia.android.ledlight.data.models.LightColor;
import com.ralletia.android.ledlight.data.models.Picture;
import com.ralletia.android.ledlight.data.models.Room;
import com.ralletia.android.ledlight.data.models.Routine;
import com.ralletia.android.ledlight.data.models.Scenario;
import com.ralletia.android.ledlight.data.models.Timer;
import com.ralletia.android.ledlight.data.models.Zone;

import org.jetbrains.annotations.NotNull;

/**
 * exportSchema = false tells Room to write no schema JSON file at build time, and each entity
 * class listed here becomes one table.
 */
@Database(entities = {Room.class, LightColor.class, Light.class, Picture.class, Customize.class, Zone.class,
    Scenario.class, Routine.class, Timer.class}, version = 5, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
  // Room generates the implementation, and callers obtain the DAO from the opened database
  // instance.
  @NotNull
  public abstract AbsDao absDao();
}
