/*
 * Opens and checks the app's local SQLite store through Room. On first creation it builds nine
 * tables plus Room's own master table, and after creating or migrating the file it compares each
 * table's live schema with the expected description. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create, drop, validate and open the database, and its onOpen step
 * initialises the invalidation tracker that createInvalidationTracker sets up for the nine table
 * names. absDao hands out one lazily built AbsDao bound to this database, and clearAllTables
 * empties all nine tables in one transaction before compacting the file. A changed table needs
 * matching edits to the version, hashes, table list, CREATE text and validation data.
 */
package com.ralletia.android.ledlight.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import java.util.Arrays
import java.util.Collections

/**
 * Schema and open-time checks for all nine tables. Table names, column types, nullability and key
 * position here must match the entity models exactly, or the check in onValidateSchema fails on open.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first absDao call and then reused, so all callers share one AbsDao_Impl bound to
   * this database; Kotlin's lazy is synchronized by default, so concurrent first calls still
   * create only one instance.
   */
  private val _absDao: Lazy<AbsDao> = lazy {
    AbsDao_Impl(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no shadow (full-text) tables and no views are declared; adding
    // either would need entries here.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers can track only the table names listed; a new table must be added here as well as
    // to the CREATE, drop, validation and clear steps.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_room", "tb_color", "tb_light",
        "tb_picture", "tb_customize", "tb_zone", "tb_scenario", "tb_routine", "tb_timer")
  }

  protected override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper =
      configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).apply {
        name(configuration.name)
        // 5 is the schema version RoomOpenHelper brings the file to; raising it without a matching
        // migration makes opening an older file fail, or recreate it destructively if the
        // configuration allows that.
        callback(RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(5) {
          override fun createAllTables(db: SupportSQLiteDatabase) {
            // Runs when the file is first created or after a destructive recreation; IF NOT EXISTS
            // leaves an existing table of the same name untouched even if its columns differ, and
            // onValidateSchema, which runs next, then reports the mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_room` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` INTEGER NOT NULL, `name` TEXT NOT NULL, `lights` TEXT NOT NULL, `status` INTEGER NOT NULL, `id_picture` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_color` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `song` TEXT)")
            // All thirteen tb_light columns are NOT NULL, so every Light row must supply each
            // value, including mac and deviceId.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_light` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_light` TEXT NOT NULL, `name` TEXT NOT NULL, `room` INTEGER NOT NULL, `status` INTEGER NOT NULL, `color` INTEGER NOT NULL, `brightness` REAL NOT NULL, `type` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `connected` INTEGER NOT NULL, `mac` TEXT NOT NULL, `access_key` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL)")
            // In tb_customize only color, id_picture and brightness may be null; the schedule
            // flags, hour and minute values and both repeat texts are required.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_customize` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lights` TEXT NOT NULL, `color` INTEGER, `id_picture` INTEGER, `brightness` REAL, `schedule_on` INTEGER NOT NULL, `hour_on` INTEGER NOT NULL, `minute_on` INTEGER NOT NULL, `schedule_off` INTEGER NOT NULL, `hour_off` INTEGER NOT NULL, `minute_off` INTEGER NOT NULL, `repeat_on` TEXT NOT NULL, `repeat_off` TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_zone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lights` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_scenario` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL, `lights` TEXT NOT NULL)")
            // routine_time is the only nullable column of tb_routine.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_routine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `lights` TEXT NOT NULL, `scenarios` TEXT NOT NULL, `routine_time` TEXT, `repeat` TEXT NOT NULL, `enable` INTEGER NOT NULL, `request_code` INTEGER NOT NULL)")
            // Unlike the other tables, id here has no NOT NULL. The expected column for it in onValidateSchema is
            // nullable too, so changing one without the other fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `routineId` TEXT, `timerId` TEXT)")
            // Room's bookkeeping table holds one row whose identity_hash must equal the first hash
            // passed to RoomOpenHelper at the end of this delegate; RoomOpenHelper compares the
            // two when it opens an existing file.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps exactly one row, so running createAllTables
            // again after a destructive recreation overwrites the hash instead of adding a second
            // row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c512a84c0eeb40747ba096c88d6adc3f')")
          }

          // Runs when Room recreates the database destructively; it drops the nine tables but not
          // room_master_table, whose row the following createAllTables rewrites.
          override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `tb_room`")
            db.execSQL("DROP TABLE IF EXISTS `tb_color`")
            db.execSQL("DROP TABLE IF EXISTS `tb_light`")
            db.execSQL("DROP TABLE IF EXISTS `tb_picture`")
            db.execSQL("DROP TABLE IF EXISTS `tb_customize`")
            db.execSQL("DROP TABLE IF EXISTS `tb_zone`")
            db.execSQL("DROP TABLE IF EXISTS `tb_scenario`")
            db.execSQL("DROP TABLE IF EXISTS `tb_routine`")
            db.execSQL("DROP TABLE IF EXISTS `tb_timer`")
            // Callbacks are told only after every drop has run, so they see the emptied state;
            // mCallbacks may be null, which is why it is checked first.
            val _callbacks = mCallbacks
            if (_callbacks != null) {
              for (i in _callbacks.indices) {
                _callbacks[i].onDestructiveMigration(db)
              }
            }
          }

          // Only notifies callbacks; the tables themselves are created in createAllTables, not here.
          override fun onCreate(db: SupportSQLiteDatabase) {
            val _callbacks = mCallbacks
            if (_callbacks != null) {
              for (i in _callbacks.indices) {
                _callbacks[i].onCreate(db)
              }
            }
          }

          override fun onOpen(db: SupportSQLiteDatabase) {
            // mDatabase must be set before the tracker is initialised, and callbacks run last, so
            // an onOpen callback finds both the database and the invalidation tracker ready.
            mDatabase = db
            internalInitInvalidationTracker(db)
            val _callbacks = mCallbacks
            if (_callbacks != null) {
              for (i in _callbacks.indices) {
                _callbacks[i].onOpen(db)
              }
            }
          }

          override fun onPostMigrate(db: SupportSQLiteDatabase) {
          }

          override fun onPreMigrate(db: SupportSQLiteDatabase) {
            // Runs before any migration step; dropFtsSyncTriggers removes Room's full-text sync
            // triggers from the file if any exist.
            dropFtsSyncTriggers(db)
          }

          // Checks the nine tables in a fixed order and returns at the first mismatch, so a
          // failure names only one table even when several differ; the message gives the table and
          // model class, then the expected and found descriptions.
          override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
            val _columnsTbRoom: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(6)
            // Column arguments are name, SQL type, not-null flag, primary key position, default
            // value and origin: id is not null and first in the key, 0 marks a column outside the
            // key, and no column declares a default, matching the CREATE statements.
            _columnsTbRoom.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoom.put("icon", TableInfo.Column("icon", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoom.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoom.put("lights", TableInfo.Column("lights", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoom.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoom.put("id_picture", TableInfo.Column("id_picture", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            // No foreign keys or indices are expected, so adding one to an entity needs both a
            // CREATE change above and an entry in these sets, or the table read from the file
            // stops matching.
            val _foreignKeysTbRoom: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbRoom: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbRoom: TableInfo = TableInfo("tb_room", _columnsTbRoom, _foreignKeysTbRoom,
                _indicesTbRoom)
            // TableInfo.read describes the table as it exists in the file, and equals compares
            // that with the expected description built above, including nullability and key
            // position.
            val _existingTbRoom: TableInfo = TableInfo.read(db, "tb_room")
            if (!_infoTbRoom.equals(_existingTbRoom)) {
              return ValidationResult(false,
                  "tb_room(com.ralletia.android.ledlight.data.models.Room).\n Expected:\n" +
                  _infoTbRoom + "\n Found:\n" + _existingTbRoom)
            }
            val _columnsTbColor: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(3)
            _columnsTbColor.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbColor.put("color", TableInfo.Column("color", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            // song is created without NOT NULL, so its expected not-null flag is false; changing
            // either side alone fails the check.
            _columnsTbColor.put("song", TableInfo.Column("song", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbColor: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbColor: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbColor: TableInfo = TableInfo("tb_color", _columnsTbColor, _foreignKeysTbColor,
                _indicesTbColor)
            val _existingTbColor: TableInfo = TableInfo.read(db, "tb_color")
            if (!_infoTbColor.equals(_existingTbColor)) {
              return ValidationResult(false,
                  "tb_color(com.ralletia.android.ledlight.data.models.LightColor).\n Expected:\n" +
                  _infoTbColor + "\n Found:\n" + _existingTbColor)
            }
            // The capacity 13 matches the thirteen columns put below, as 6 did for tb_room; it
            // only sizes the map and does not limit the entries.
            val _columnsTbLight: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(13)
            _columnsTbLight.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("id_light", TableInfo.Column("id_light", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("room", TableInfo.Column("room", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("color", TableInfo.Column("color", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            // brightness is the only REAL column of tb_light; TableInfo.Column compares type
            // affinity, so the declared type must keep REAL affinity on both sides.
            _columnsTbLight.put("brightness", TableInfo.Column("brightness", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("connected", TableInfo.Column("connected", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("access_key", TableInfo.Column("access_key", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbLight.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbLight: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbLight: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbLight: TableInfo = TableInfo("tb_light", _columnsTbLight, _foreignKeysTbLight,
                _indicesTbLight)
            val _existingTbLight: TableInfo = TableInfo.read(db, "tb_light")
            if (!_infoTbLight.equals(_existingTbLight)) {
              return ValidationResult(false,
                  "tb_light(com.ralletia.android.ledlight.data.models.Light).\n Expected:\n" +
                  _infoTbLight + "\n Found:\n" + _existingTbLight)
            }
            val _columnsTbPicture: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(5)
            _columnsTbPicture.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            // path is the only nullable column of tb_picture, matching its CREATE statement.
            _columnsTbPicture.put("path", TableInfo.Column("path", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbPicture.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbPicture.put("color", TableInfo.Column("color", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbPicture.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbPicture: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbPicture: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbPicture: TableInfo = TableInfo("tb_picture", _columnsTbPicture,
                _foreignKeysTbPicture, _indicesTbPicture)
            val _existingTbPicture: TableInfo = TableInfo.read(db, "tb_picture")
            if (!_infoTbPicture.equals(_existingTbPicture)) {
              return ValidationResult(false,
                  "tb_picture(com.ralletia.android.ledlight.data.models.Picture).\n Expected:\n" +
                  _infoTbPicture + "\n Found:\n" + _existingTbPicture)
            }
            val _columnsTbCustomize: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(13)
            _columnsTbCustomize.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("lights", TableInfo.Column("lights", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("color", TableInfo.Column("color", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("id_picture", TableInfo.Column("id_picture", "INTEGER", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("brightness", TableInfo.Column("brightness", "REAL", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("schedule_on", TableInfo.Column("schedule_on", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("hour_on", TableInfo.Column("hour_on", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("minute_on", TableInfo.Column("minute_on", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("schedule_off", TableInfo.Column("schedule_off", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("hour_off", TableInfo.Column("hour_off", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("minute_off", TableInfo.Column("minute_off", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("repeat_on", TableInfo.Column("repeat_on", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbCustomize.put("repeat_off", TableInfo.Column("repeat_off", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbCustomize: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbCustomize: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbCustomize: TableInfo = TableInfo("tb_customize", _columnsTbCustomize,
                _foreignKeysTbCustomize, _indicesTbCustomize)
            val _existingTbCustomize: TableInfo = TableInfo.read(db, "tb_customize")
            if (!_infoTbCustomize.equals(_existingTbCustomize)) {
              return ValidationResult(false,
                  "tb_customize(com.ralletia.android.ledlight.data.models.Customize).\n Expected:\n" +
                  _infoTbCustomize + "\n Found:\n" + _existingTbCustomize)
            }
            val _columnsTbZone: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(4)
            _columnsTbZone.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbZone.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbZone.put("lights", TableInfo.Column("lights", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbZone.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbZone: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbZone: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbZone: TableInfo = TableInfo("tb_zone", _columnsTbZone, _foreignKeysTbZone,
                _indicesTbZone)
            val _existingTbZone: TableInfo = TableInfo.read(db, "tb_zone")
            if (!_infoTbZone.equals(_existingTbZone)) {
              return ValidationResult(false,
                  "tb_zone(com.ralletia.android.ledlight.data.models.Zone).\n Expected:\n" +
                  _infoTbZone + "\n Found:\n" + _existingTbZone)
            }
            val _columnsTbScenario: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(4)
            _columnsTbScenario.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbScenario.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbScenario.put("icon", TableInfo.Column("icon", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbScenario.put("lights", TableInfo.Column("lights", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbScenario: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbScenario: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbScenario: TableInfo = TableInfo("tb_scenario", _columnsTbScenario,
                _foreignKeysTbScenario, _indicesTbScenario)
            val _existingTbScenario: TableInfo = TableInfo.read(db, "tb_scenario")
            if (!_infoTbScenario.equals(_existingTbScenario)) {
              return ValidationResult(false,
                  "tb_scenario(com.ralletia.android.ledlight.data.models.Scenario).\n Expected:\n" +
                  _infoTbScenario + "\n Found:\n" + _existingTbScenario)
            }
            val _columnsTbRoutine: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(10)
            _columnsTbRoutine.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("hour", TableInfo.Column("hour", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("minute", TableInfo.Column("minute", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("lights", TableInfo.Column("lights", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("scenarios", TableInfo.Column("scenarios", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("routine_time", TableInfo.Column("routine_time", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("repeat", TableInfo.Column("repeat", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("enable", TableInfo.Column("enable", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbRoutine.put("request_code", TableInfo.Column("request_code", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbRoutine: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbRoutine: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbRoutine: TableInfo = TableInfo("tb_routine", _columnsTbRoutine,
                _foreignKeysTbRoutine, _indicesTbRoutine)
            val _existingTbRoutine: TableInfo = TableInfo.read(db, "tb_routine")
            if (!_infoTbRoutine.equals(_existingTbRoutine)) {
              return ValidationResult(false,
                  "tb_routine(com.ralletia.android.ledlight.data.models.Routine).\n Expected:\n" +
                  _infoTbRoutine + "\n Found:\n" + _existingTbRoutine)
            }
            val _columnsTbTimer: HashMap<String, TableInfo.Column> = HashMap<String,
                TableInfo.Column>(4)
            // All four tb_timer columns are expected nullable, and id still holds key position 1.
            _columnsTbTimer.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbTimer.put("deviceId", TableInfo.Column("deviceId", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbTimer.put("routineId", TableInfo.Column("routineId", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            _columnsTbTimer.put("timerId", TableInfo.Column("timerId", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTbTimer: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
            val _indicesTbTimer: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
            val _infoTbTimer: TableInfo = TableInfo("tb_timer", _columnsTbTimer, _foreignKeysTbTimer,
                _indicesTbTimer)
            val _existingTbTimer: TableInfo = TableInfo.read(db, "tb_timer")
            if (!_infoTbTimer.equals(_existingTbTimer)) {
              return ValidationResult(false,
                  "tb_timer(com.ralletia.android.ledlight.data.models.Timer).\n Expected:\n" +
                  _infoTbTimer + "\n Found:\n" + _existingTbTimer)
            }
            // Reached only after all nine comparisons have matched; the null message means there
            // is no error text.
            return ValidationResult(true, null)
          }
        }, "c512a84c0eeb40747ba096c88d6adc3f", "e577a09f5a8eb89470ae93f319e35d3d"))
      }.build())

  /**
   * Returns a one-element list holding AppDatabase_AutoMigration_1_2_Impl, built without any entry
   * from autoMigrationSpecs, which agrees with getRequiredAutoMigrationSpecs returning an empty
   * set.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = Arrays.asList(AppDatabase_AutoMigration_1_2_Impl()
      )

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  /**
   * AbsDao is registered with an empty converter list: its Converters are named by @TypeConverters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AbsDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Every call returns the same instance held by _absDao.
   */
  public override fun absDao(): AbsDao = _absDao.value

  /**
   * Deletes every row of the nine tables in one transaction; the tables themselves stay.
   */
  public override fun clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed, because the deletes below run synchronously.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All the deletes run inside one transaction, so if any statement throws, endTransaction in
      // finally rolls every one back, since setTransactionSuccessful was never reached.
      super.beginTransaction()
      // DELETE removes rows but, under SQLite's AUTOINCREMENT rules, leaves the counters in
      // sqlite_sequence, so new ids continue above the highest id used before the clear.
      _db.execSQL("DELETE FROM `tb_room`")
      _db.execSQL("DELETE FROM `tb_color`")
      _db.execSQL("DELETE FROM `tb_light`")
      _db.execSQL("DELETE FROM `tb_picture`")
      _db.execSQL("DELETE FROM `tb_customize`")
      _db.execSQL("DELETE FROM `tb_zone`")
      _db.execSQL("DELETE FROM `tb_scenario`")
      _db.execSQL("DELETE FROM `tb_routine`")
      _db.execSQL("DELETE FROM `tb_timer`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // In write-ahead-log mode the checkpoint moves logged changes back into the main file before
      // VACUUM; its cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer transaction
      // is still open, for example when clearAllTables is called within another transaction; the
      // deletes still stand, and only the compaction is left out.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
