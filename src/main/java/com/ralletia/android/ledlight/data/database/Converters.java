/*
 * Room type converters that map lists of scenario lights, routine lights, scenarios and days of
 * the week, plus a single RoutineTimeItem, to text and back using one shared Gson. Each from/to
 * pair must stay symmetric, because Room writes a column with one method and reads it back with
 * the other.
 */
package com.ralletia.android.ledlight.data.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralletia.android.ledlight.data.models.DayOfWeek;
import com.ralletia.android.ledlight.data.models.RoutineLight;
import com.ralletia.android.ledlight.data.models.RoutineTimeItem;
import com.ralletia.android.ledlight.data.models.Scenario;
import com.ralletia.android.ledlight.data.models.ScenarioLight;

import java.util.List;

/**
 * Stores the list and object columns of tb_scenario and tb_routine as JSON text.
 */
public final class Converters {

  /**
   * One Gson instance serves every conversion, and Gson instances are thread-safe, so concurrent
   * reads can share it.
   */
  private final Gson gson = new Gson();

  @TypeConverter
  public String fromScenarioLights(List<ScenarioLight> value) {
    // Gson writes a null list as the text null rather than SQL NULL.
    return gson.toJson(value);
  }

  @TypeConverter
  public List<ScenarioLight> toScenarioLights(String value) {
    // The anonymous TypeToken keeps the element type at runtime, and without it Gson would fill
    // the list with generic maps instead of ScenarioLight objects. For example, the text [] reads
    // back as an empty list.
    return gson.fromJson(value, new TypeToken<List<ScenarioLight>>() {}.getType());
  }

  @TypeConverter
  public String fromRoutineLights(List<RoutineLight> value) {
    return gson.toJson(value);
  }

  @TypeConverter
  public List<RoutineLight> toRoutineLights(String value) {
    return gson.fromJson(value, new TypeToken<List<RoutineLight>>() {}.getType());
  }

  @TypeConverter
  public String fromScenarios(List<Scenario> value) {
    return gson.toJson(value);
  }

  @TypeConverter
  public List<Scenario> toScenarios(String value) {
    return gson.fromJson(value, new TypeToken<List<Scenario>>() {}.getType());
  }

  @TypeConverter
  public String fromRoutineTimeItem(RoutineTimeItem value) {
    // The explicit null branch stores a missing time as SQL NULL rather than Gson's text null.
    return value == null ? null : gson.toJson(value);
  }

  @TypeConverter
  public RoutineTimeItem toRoutineTimeItem(String value) {
    // This mirrors the writer, so a NULL column reads back as null without calling Gson.
    return value == null ? null : gson.fromJson(value, RoutineTimeItem.class);
  }

  @TypeConverter
  public String fromDaysOfWeek(List<DayOfWeek> value) {
    return gson.toJson(value);
  }

  @TypeConverter
  public List<DayOfWeek> toDaysOfWeek(String value) {
    // Uses the same TypeToken approach as the other lists, keeping DayOfWeek as the element type
    // when reading back.
    return gson.fromJson(value, new TypeToken<List<DayOfWeek>>() {}.getType());
  }
}
