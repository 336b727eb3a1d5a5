package com.ralletia.android.ledlight.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ralletia.android.ledlight.data.models.Customize;
import com.ralletia.android.ledlight.data.models.DayOfWeek;
import com.ralletia.android.ledlight.data.models.Light;
import com.ralletia.android.ledlight.data.models.LightColor;
import com.ralletia.android.ledlight.data.models.Picture;
import com.ralletia.android.ledlight.data.models.Room;
import com.ralletia.android.ledlight.data.models.Routine;
import com.ralletia.android.ledlight.data.models.RoutineLight;
import com.ralletia.android.ledlight.data.models.RoutineTimeItem;
import com.ralletia.android.ledlight.data.models.Scenario;
import com.ralletia.android.ledlight.data.models.ScenarioLight;
import com.ralletia.android.ledlight.data.models.Timer;
import com.ralletia.android.ledlight.data.models.Zone;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Written by hand in the form Room 2.6 generates for AbsDao (no annotation processor runs in this
 * build); AppDatabase_Impl creates it.
 */
@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbsDao_Impl implements AbsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Light> __insertionAdapterOfLight;
  private final EntityInsertionAdapter<Room> __insertionAdapterOfRoom;
  private final EntityInsertionAdapter<LightColor> __insertionAdapterOfLightColor;
  private final EntityInsertionAdapter<Picture> __insertionAdapterOfPicture;
  private final EntityInsertionAdapter<Customize> __insertionAdapterOfCustomize;
  private final EntityInsertionAdapter<Zone> __insertionAdapterOfZone;
  private final EntityInsertionAdapter<Scenario> __insertionAdapterOfScenario;
  private final EntityInsertionAdapter<Routine> __insertionAdapterOfRoutine;
  private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<Light> __deletionAdapterOfLight;
  private final EntityDeletionOrUpdateAdapter<Room> __deletionAdapterOfRoom;
  private final EntityDeletionOrUpdateAdapter<LightColor> __deletionAdapterOfLightColor;
  private final EntityDeletionOrUpdateAdapter<Zone> __deletionAdapterOfZone;
  private final EntityDeletionOrUpdateAdapter<Scenario> __deletionAdapterOfScenario;
  private final EntityDeletionOrUpdateAdapter<Routine> __deletionAdapterOfRoutine;

  private final EntityDeletionOrUpdateAdapter<Light> __updateAdapterOfLight;
  private final EntityDeletionOrUpdateAdapter<Room> __updateAdapterOfRoom;
  private final EntityDeletionOrUpdateAdapter<Customize> __updateAdapterOfCustomize;
  private final EntityDeletionOrUpdateAdapter<Zone> __updateAdapterOfZone;
  private final EntityDeletionOrUpdateAdapter<Scenario> __updateAdapterOfScenario;
  private final EntityDeletionOrUpdateAdapter<Routine> __updateAdapterOfRoutine;

  public AbsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLight = new EntityInsertionAdapter<Light>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_light` (`id`,`id_light`,`name`,`room`,`status`,`color`,`brightness`,`type`,`selected`,`connected`,`mac`,`access_key`,`deviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Light entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdLight());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getRoom());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getColor());
        statement.bindDouble(7, entity.getBrightness());
        statement.bindLong(8, entity.getType());
        statement.bindLong(9, entity.getSelected());
        statement.bindLong(10, entity.getConnected());
        statement.bindString(11, entity.getMac());
        statement.bindLong(12, entity.getAccessKey());
        statement.bindLong(13, entity.getDeviceId());
      }
    };
    this.__insertionAdapterOfRoom = new EntityInsertionAdapter<Room>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_room` (`id`,`icon`,`name`,`lights`,`status`,`id_picture`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Room entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIcon());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getLights());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getIdPicture());
      }
    };
    this.__insertionAdapterOfLightColor = new EntityInsertionAdapter<LightColor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_color` (`id`,`color`,`song`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LightColor entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getColor());
        if (entity.getSongId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSongId());
        }
      }
    };
    this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_picture` (`id`,`path`,`name`,`color`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Picture entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getColor());
        statement.bindLong(5, entity.getType());
      }
    };
    this.__insertionAdapterOfCustomize = new EntityInsertionAdapter<Customize>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_customize` (`id`,`lights`,`color`,`id_picture`,`brightness`,`schedule_on`,`hour_on`,`minute_on`,`schedule_off`,`hour_off`,`minute_off`,`repeat_on`,`repeat_off`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Customize entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLights());
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getColor());
        }
        if (entity.getIdPicture() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdPicture());
        }
        if (entity.getBrightness() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getBrightness());
        }
        statement.bindLong(6, entity.getScheduleOn());
        statement.bindLong(7, entity.getHourOn());
        statement.bindLong(8, entity.getMinuteOn());
        statement.bindLong(9, entity.getScheduleOff());
        statement.bindLong(10, entity.getHourOff());
        statement.bindLong(11, entity.getMinuteOff());
        statement.bindString(12, entity.getRepeatOn());
        statement.bindString(13, entity.getRepeatOff());
      }
    };
    this.__insertionAdapterOfZone = new EntityInsertionAdapter<Zone>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_zone` (`id`,`name`,`lights`,`is_selected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Zone entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getLights());
        final int _tmp4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp4);
      }
    };
    this.__insertionAdapterOfScenario = new EntityInsertionAdapter<Scenario>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_scenario` (`id`,`name`,`icon`,`lights`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Scenario entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getIconResource());
        final String _tmp4 = __converters.fromScenarioLights(entity.getLights());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp4);
        }
      }
    };
    this.__insertionAdapterOfRoutine = new EntityInsertionAdapter<Routine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_routine` (`id`,`name`,`hour`,`minute`,`lights`,`scenarios`,`routine_time`,`repeat`,`enable`,`request_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Routine entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getHour());
        statement.bindLong(4, entity.getMinute());
        final String _tmp5 = __converters.fromRoutineLights(entity.getLights());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __converters.fromScenarios(entity.getScenarios());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __converters.fromRoutineTimeItem(entity.getRoutineTimeItem());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        final String _tmp8 = __converters.fromDaysOfWeek(entity.getDaysRepeat());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
        final int _tmp9 = entity.isEnable() ? 1 : 0;
        statement.bindLong(9, _tmp9);
        statement.bindLong(10, entity.getRequestCode());
      }
    };
    this.__insertionAdapterOfTimer = new EntityInsertionAdapter<Timer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tb_timer` (`id`,`deviceId`,`routineId`,`timerId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Timer entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getRoutineId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRoutineId());
        }
        if (entity.getTimerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTimerId());
        }
      }
    };
    this.__deletionAdapterOfLight = new EntityDeletionOrUpdateAdapter<Light>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_light` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Light entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_room` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Room entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfLightColor = new EntityDeletionOrUpdateAdapter<LightColor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_color` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LightColor entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfZone = new EntityDeletionOrUpdateAdapter<Zone>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_zone` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Zone entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfScenario = new EntityDeletionOrUpdateAdapter<Scenario>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_scenario` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Scenario entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfRoutine = new EntityDeletionOrUpdateAdapter<Routine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_routine` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Routine entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLight = new EntityDeletionOrUpdateAdapter<Light>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_light` SET `id` = ?,`id_light` = ?,`name` = ?,`room` = ?,`status` = ?,`color` = ?,`brightness` = ?,`type` = ?,`selected` = ?,`connected` = ?,`mac` = ?,`access_key` = ?,`deviceId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Light entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdLight());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getRoom());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getColor());
        statement.bindDouble(7, entity.getBrightness());
        statement.bindLong(8, entity.getType());
        statement.bindLong(9, entity.getSelected());
        statement.bindLong(10, entity.getConnected());
        statement.bindString(11, entity.getMac());
        statement.bindLong(12, entity.getAccessKey());
        statement.bindLong(13, entity.getDeviceId());
        statement.bindLong(14, entity.getId());
      }
    };
    this.__updateAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_room` SET `id` = ?,`icon` = ?,`name` = ?,`lights` = ?,`status` = ?,`id_picture` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Room entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIcon());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getLights());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getIdPicture());
        statement.bindLong(7, entity.getId());
      }
    };
    this.__updateAdapterOfCustomize = new EntityDeletionOrUpdateAdapter<Customize>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_customize` SET `id` = ?,`lights` = ?,`color` = ?,`id_picture` = ?,`brightness` = ?,`schedule_on` = ?,`hour_on` = ?,`minute_on` = ?,`schedule_off` = ?,`hour_off` = ?,`minute_off` = ?,`repeat_on` = ?,`repeat_off` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Customize entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLights());
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getColor());
        }
        if (entity.getIdPicture() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdPicture());
        }
        if (entity.getBrightness() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getBrightness());
        }
        statement.bindLong(6, entity.getScheduleOn());
        statement.bindLong(7, entity.getHourOn());
        statement.bindLong(8, entity.getMinuteOn());
        statement.bindLong(9, entity.getScheduleOff());
        statement.bindLong(10, entity.getHourOff());
        statement.bindLong(11, entity.getMinuteOff());
        statement.bindString(12, entity.getRepeatOn());
        statement.bindString(13, entity.getRepeatOff());
        statement.bindLong(14, entity.getId());
      }
    };
    this.__updateAdapterOfZone = new EntityDeletionOrUpdateAdapter<Zone>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_zone` SET `id` = ?,`name` = ?,`lights` = ?,`is_selected` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Zone entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getLights());
        final int _tmp4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp4);
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateAdapterOfScenario = new EntityDeletionOrUpdateAdapter<Scenario>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_scenario` SET `id` = ?,`name` = ?,`icon` = ?,`lights` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Scenario entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getIconResource());
        final String _tmp4 = __converters.fromScenarioLights(entity.getLights());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp4);
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateAdapterOfRoutine = new EntityDeletionOrUpdateAdapter<Routine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_routine` SET `id` = ?,`name` = ?,`hour` = ?,`minute` = ?,`lights` = ?,`scenarios` = ?,`routine_time` = ?,`repeat` = ?,`enable` = ?,`request_code` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Routine entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getHour());
        statement.bindLong(4, entity.getMinute());
        final String _tmp5 = __converters.fromRoutineLights(entity.getLights());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __converters.fromScenarios(entity.getScenarios());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __converters.fromRoutineTimeItem(entity.getRoutineTimeItem());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        final String _tmp8 = __converters.fromDaysOfWeek(entity.getDaysRepeat());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
        final int _tmp9 = entity.isEnable() ? 1 : 0;
        statement.bindLong(9, _tmp9);
        statement.bindLong(10, entity.getRequestCode());
        statement.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  public Object insertLight(final Light channel, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLight.insertAndReturnId(channel);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLight(final Light channel, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfLight.handle(channel);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLight(final Light channel, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfLight.handle(channel);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Light>> observeLights() {
    final String _sql = "SELECT * FROM tb_light ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_light"}, new Callable<List<Light>>() {
      @Override
      @NonNull
      public List<Light> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdLight = CursorUtil.getColumnIndexOrThrow(_cursor, "id_light");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "access_key");
          final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final List<Light> _result = new ArrayList<Light>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Light _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdLight;
            _tmpIdLight = _cursor.getString(_cursorIndexOfIdLight);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRoom;
            _tmpRoom = _cursor.getInt(_cursorIndexOfRoom);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final float _tmpBrightness;
            _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final int _tmpConnected;
            _tmpConnected = _cursor.getInt(_cursorIndexOfConnected);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final int _tmpAccessKey;
            _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
            final int _tmpDeviceid;
            _tmpDeviceid = _cursor.getInt(_cursorIndexOfDeviceid);
            _item = new Light(_tmpId, _tmpIdLight, _tmpName, _tmpRoom, _tmpStatus, _tmpColor, _tmpBrightness, _tmpType, _tmpSelected, _tmpConnected, _tmpMac, _tmpAccessKey, _tmpDeviceid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLightsByRoomId(final int roomId, final Continuation<? super List<Light>> $completion) {
    final String _sql = "SELECT * FROM tb_light WHERE room = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, roomId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Light>>() {
      @Override
      @NonNull
      public List<Light> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdLight = CursorUtil.getColumnIndexOrThrow(_cursor, "id_light");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "access_key");
          final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final List<Light> _result = new ArrayList<Light>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Light _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdLight;
            _tmpIdLight = _cursor.getString(_cursorIndexOfIdLight);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRoom;
            _tmpRoom = _cursor.getInt(_cursorIndexOfRoom);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final float _tmpBrightness;
            _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final int _tmpConnected;
            _tmpConnected = _cursor.getInt(_cursorIndexOfConnected);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final int _tmpAccessKey;
            _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
            final int _tmpDeviceid;
            _tmpDeviceid = _cursor.getInt(_cursorIndexOfDeviceid);
            _item = new Light(_tmpId, _tmpIdLight, _tmpName, _tmpRoom, _tmpStatus, _tmpColor, _tmpBrightness, _tmpType, _tmpSelected, _tmpConnected, _tmpMac, _tmpAccessKey, _tmpDeviceid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLightsByType(final int type, final Continuation<? super List<Light>> $completion) {
    final String _sql = "SELECT * FROM tb_light WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Light>>() {
      @Override
      @NonNull
      public List<Light> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdLight = CursorUtil.getColumnIndexOrThrow(_cursor, "id_light");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "access_key");
          final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final List<Light> _result = new ArrayList<Light>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Light _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdLight;
            _tmpIdLight = _cursor.getString(_cursorIndexOfIdLight);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRoom;
            _tmpRoom = _cursor.getInt(_cursorIndexOfRoom);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final float _tmpBrightness;
            _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final int _tmpConnected;
            _tmpConnected = _cursor.getInt(_cursorIndexOfConnected);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            final int _tmpAccessKey;
            _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
            final int _tmpDeviceid;
            _tmpDeviceid = _cursor.getInt(_cursorIndexOfDeviceid);
            _item = new Light(_tmpId, _tmpIdLight, _tmpName, _tmpRoom, _tmpStatus, _tmpColor, _tmpBrightness, _tmpType, _tmpSelected, _tmpConnected, _tmpMac, _tmpAccessKey, _tmpDeviceid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object lightExists(final String idLight, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM tb_light WHERE id_light = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (idLight == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idLight);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRoom(final Room room, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoom.insertAndReturnId(room);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRoom(final Room room, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoom.handle(room);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRoom(final Room room, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoom.handle(room);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Room>> observeRooms() {
    final String _sql = "SELECT * FROM tb_room ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_room"}, new Callable<List<Room>>() {
      @Override
      @NonNull
      public List<Room> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIdPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "id_picture");
          final List<Room> _result = new ArrayList<Room>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Room _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLights;
            _tmpLights = _cursor.getString(_cursorIndexOfLights);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIdPicture;
            _tmpIdPicture = _cursor.getInt(_cursorIndexOfIdPicture);
            _item = new Room();
            _item.setId(_tmpId);
            _item.setIcon(_tmpIcon);
            _item.setName(_tmpName);
            _item.setLights(_tmpLights);
            _item.setStatus(_tmpStatus);
            _item.setIdPicture(_tmpIdPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertLightColor(final LightColor lightColor, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLightColor.insert(lightColor);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLightColor(final LightColor lightColor, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLightColor.handle(lightColor);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LightColor>> observeLightColors(final String group) {
    final String _sql = "SELECT * FROM tb_color WHERE `song` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (group == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, group);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_color"}, new Callable<List<LightColor>>() {
      @Override
      @NonNull
      public List<LightColor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final List<LightColor> _result = new ArrayList<LightColor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LightColor _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final String _tmpSong;
            if (_cursor.isNull(_cursorIndexOfSong)) {
              _tmpSong = null;
            } else {
              _tmpSong = _cursor.getString(_cursorIndexOfSong);
            }
            _item = new LightColor(_tmpId, _tmpColor, _tmpSong);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertPicture(final Picture picture, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPicture.insertAndReturnId(picture);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Picture>> observePictures() {
    final String _sql = "SELECT * FROM tb_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_picture"}, new Callable<List<Picture>>() {
      @Override
      @NonNull
      public List<Picture> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Picture _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new Picture(_tmpId, _tmpPath, _tmpName, _tmpColor, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Picture>> loadPictureLive(final int type) {
    final String _sql = "SELECT * FROM tb_picture WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_picture"}, new Callable<List<Picture>>() {
      @Override
      @NonNull
      public List<Picture> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Picture _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new Picture(_tmpId, _tmpPath, _tmpName, _tmpColor, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Picture> observePicture(final int id) {
    final String _sql = "SELECT * FROM tb_picture WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_picture"}, new Callable<Picture>() {
      @Override
      @Nullable
      public Picture call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final Picture _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result = new Picture(_tmpId, _tmpPath, _tmpName, _tmpColor, _tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object existsByName(final String name, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM tb_room WHERE name = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCustomize(final Customize customize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomize.insert(customize);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCustomize(final Customize customize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomize.handle(customize);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Customize>> observeCustomizes() {
    final String _sql = "SELECT * FROM tb_customize";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_customize"}, new Callable<List<Customize>>() {
      @Override
      @NonNull
      public List<Customize> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIdPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "id_picture");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfScheduleOn = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_on");
          final int _cursorIndexOfHourOn = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_on");
          final int _cursorIndexOfMinuteOn = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_on");
          final int _cursorIndexOfScheduleOff = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_off");
          final int _cursorIndexOfHourOff = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_off");
          final int _cursorIndexOfMinuteOff = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_off");
          final int _cursorIndexOfRepeatOn = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_on");
          final int _cursorIndexOfRepeatOff = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_off");
          final List<Customize> _result = new ArrayList<Customize>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Customize _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLights;
            _tmpLights = _cursor.getString(_cursorIndexOfLights);
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            final Integer _tmpIdPicture;
            if (_cursor.isNull(_cursorIndexOfIdPicture)) {
              _tmpIdPicture = null;
            } else {
              _tmpIdPicture = _cursor.getInt(_cursorIndexOfIdPicture);
            }
            final Float _tmpBrightness;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            }
            final int _tmpScheduleOn;
            _tmpScheduleOn = _cursor.getInt(_cursorIndexOfScheduleOn);
            final int _tmpHourOn;
            _tmpHourOn = _cursor.getInt(_cursorIndexOfHourOn);
            final int _tmpMinuteOn;
            _tmpMinuteOn = _cursor.getInt(_cursorIndexOfMinuteOn);
            final int _tmpScheduleOff;
            _tmpScheduleOff = _cursor.getInt(_cursorIndexOfScheduleOff);
            final int _tmpHourOff;
            _tmpHourOff = _cursor.getInt(_cursorIndexOfHourOff);
            final int _tmpMinuteOff;
            _tmpMinuteOff = _cursor.getInt(_cursorIndexOfMinuteOff);
            final String _tmpRepeatOn;
            _tmpRepeatOn = _cursor.getString(_cursorIndexOfRepeatOn);
            final String _tmpRepeatOff;
            _tmpRepeatOff = _cursor.getString(_cursorIndexOfRepeatOff);
            _item = new Customize(_tmpId, _tmpLights, _tmpColor, _tmpIdPicture, _tmpBrightness, _tmpScheduleOn, _tmpHourOn, _tmpMinuteOn, _tmpScheduleOff, _tmpHourOff, _tmpMinuteOff, _tmpRepeatOn, _tmpRepeatOff);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertZone(final Zone customize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfZone.insert(customize);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateZone(final Zone customize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfZone.handle(customize);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Zone>> observeZones() {
    final String _sql = "SELECT * FROM tb_zone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_zone"}, new Callable<List<Zone>>() {
      @Override
      @NonNull
      public List<Zone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final List<Zone> _result = new ArrayList<Zone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Zone _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLights;
            _tmpLights = _cursor.getString(_cursorIndexOfLights);
            final boolean _tmpIsSelected;
            final int _tmp__tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp__tmpIsSelected != 0;
            _item = new Zone(_tmpId, _tmpName, _tmpLights, _tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteZone(final Zone zone, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfZone.handle(zone);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertScenario(final Scenario scenario, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfScenario.insert(scenario);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateScenario(final Scenario scenario, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfScenario.handle(scenario);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteScenario(final Scenario scenario, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfScenario.handle(scenario);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Scenario>> observeScenarios() {
    final String _sql = "SELECT * FROM tb_scenario";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_scenario"}, new Callable<List<Scenario>>() {
      @Override
      @NonNull
      public List<Scenario> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final List<Scenario> _result = new ArrayList<Scenario>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Scenario _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final List<ScenarioLight> _tmpLights;
            final String _tmp__tmpLights;
            if (_cursor.isNull(_cursorIndexOfLights)) {
              _tmp__tmpLights = null;
            } else {
              _tmp__tmpLights = _cursor.getString(_cursorIndexOfLights);
            }
            _tmpLights = __converters.toScenarioLights(_tmp__tmpLights);
            _item = new Scenario();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setIconResource(_tmpIcon);
            _item.setLights(_tmpLights);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertRoutine(final Routine scenario, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoutine.insert(scenario);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRoutine(final Routine scenario, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoutine.handle(scenario);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRoutine(final Routine room, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfRoutine.handle(room);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Routine>> observeRoutines() {
    final String _sql = "SELECT * FROM tb_routine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tb_routine"}, new Callable<List<Routine>>() {
      @Override
      @NonNull
      public List<Routine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final int _cursorIndexOfScenarios = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarios");
          final int _cursorIndexOfRoutineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "routine_time");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "request_code");
          final List<Routine> _result = new ArrayList<Routine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Routine _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final List<RoutineLight> _tmpLights;
            final String _tmp__tmpLights;
            if (_cursor.isNull(_cursorIndexOfLights)) {
              _tmp__tmpLights = null;
            } else {
              _tmp__tmpLights = _cursor.getString(_cursorIndexOfLights);
            }
            _tmpLights = __converters.toRoutineLights(_tmp__tmpLights);
            final List<Scenario> _tmpScenarios;
            final String _tmp__tmpScenarios;
            if (_cursor.isNull(_cursorIndexOfScenarios)) {
              _tmp__tmpScenarios = null;
            } else {
              _tmp__tmpScenarios = _cursor.getString(_cursorIndexOfScenarios);
            }
            _tmpScenarios = __converters.toScenarios(_tmp__tmpScenarios);
            final RoutineTimeItem _tmpRoutineTime;
            final String _tmp__tmpRoutineTime;
            if (_cursor.isNull(_cursorIndexOfRoutineTime)) {
              _tmp__tmpRoutineTime = null;
            } else {
              _tmp__tmpRoutineTime = _cursor.getString(_cursorIndexOfRoutineTime);
            }
            _tmpRoutineTime = __converters.toRoutineTimeItem(_tmp__tmpRoutineTime);
            final List<DayOfWeek> _tmpRepeat;
            final String _tmp__tmpRepeat;
            if (_cursor.isNull(_cursorIndexOfRepeat)) {
              _tmp__tmpRepeat = null;
            } else {
              _tmp__tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            }
            _tmpRepeat = __converters.toDaysOfWeek(_tmp__tmpRepeat);
            final boolean _tmpEnable;
            final int _tmp__tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp__tmpEnable != 0;
            final int _tmpRequestCode;
            _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
            _item = new Routine(_tmpId, _tmpName, _tmpHour, _tmpMinute, _tmpLights, _tmpScenarios, _tmpRoutineTime, _tmpRepeat, _tmpEnable, _tmpRequestCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertTimer(final Timer room, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTimer.insert(room);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTimer(final String deviceId, final String routineId, final Continuation<? super Timer> $completion) {
    final String _sql = "SELECT * FROM tb_timer WHERE deviceId = ? AND routineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    if (routineId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, routineId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Timer>() {
      @Override
      @Nullable
      public Timer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfRoutineid = CursorUtil.getColumnIndexOrThrow(_cursor, "routineId");
          final int _cursorIndexOfTimerid = CursorUtil.getColumnIndexOrThrow(_cursor, "timerId");
          final Timer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDeviceid;
            if (_cursor.isNull(_cursorIndexOfDeviceid)) {
              _tmpDeviceid = null;
            } else {
              _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
            }
            final String _tmpRoutineid;
            if (_cursor.isNull(_cursorIndexOfRoutineid)) {
              _tmpRoutineid = null;
            } else {
              _tmpRoutineid = _cursor.getString(_cursorIndexOfRoutineid);
            }
            final String _tmpTimerid;
            if (_cursor.isNull(_cursorIndexOfTimerid)) {
              _tmpTimerid = null;
            } else {
              _tmpTimerid = _cursor.getString(_cursorIndexOfTimerid);
            }
            _result = new Timer(_tmpId, _tmpDeviceid, _tmpRoutineid, _tmpTimerid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
