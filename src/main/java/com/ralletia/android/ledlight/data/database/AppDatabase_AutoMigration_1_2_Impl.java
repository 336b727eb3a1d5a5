/*
 * Room migration from schema version 1 to 2. It adds a nullable song column to tb_color and
 * creates the zone, scenario, routine and timer tables inside the database Room passes in.
 */
package com.ralletia.android.ledlight.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    // Room compares these start and end numbers with the stored schema version to decide when this
    // step runs.
    super(1, 2);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // DEFAULT NULL lets existing color rows gain the column without a value, and SQLite rejects
    // ADD COLUMN if the column already exists.
    db.execSQL("ALTER TABLE `tb_color` ADD COLUMN `song` TEXT DEFAULT NULL");
    // IF NOT EXISTS keeps each CREATE statement from failing when the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tb_zone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lights` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `tb_scenario` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL, `lights` TEXT NOT NULL)");
    // routine_time is nullable, and so are the columns of tb_timer, as in the version 5 schema.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tb_routine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `lights` TEXT NOT NULL, `scenarios` TEXT NOT NULL, `routine_time` TEXT, `repeat` TEXT NOT NULL, `enable` INTEGER NOT NULL, `request_code` INTEGER NOT NULL)");
    // Here id lacks NOT NULL, but as an INTEGER PRIMARY KEY it aliases the rowid, so SQLite still
    // assigns a value when a row is inserted with a null id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tb_timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `routineId` TEXT, `timerId` TEXT)");
  }
}
