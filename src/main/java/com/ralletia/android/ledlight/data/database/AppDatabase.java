package com.ralletia.android.ledlight.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import org.jetbrains.annotations.NotNull;

/**
 * Room generates the concrete database and the AbsDao implementation from these declarations.
 */
@Database
@TypeConverters
public abstract class AppDatabase extends RoomDatabase {
  @NotNull
  public abstract AbsDao getAbsDao();
}
