/*
 * Describes a repeating time window: repeat mode, start and end times, interval, city and time
 * zone, all as strings. createFromMap and transferToMap convert it to and from a flat string map
 * using the same seven keys as the field names. Both the constructor and createFromMap fill the
 * same defaults, so a field missing from a map reads back the same as on a new object.
 */
package com.calverex.smart.scene.model.edit;

import com.calverex.smart.scene.model.constant.TimeInterval;
import com.calverex.smart.scene.model.constant.TimerType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;

public class PreConditionExpr implements Serializable {

    private String loops;

    private String start;

    private String end;

    private String timeInterval;

    private String cityId;

    private String timeZoneId;

    private String cityName;

    /**
     * Defaults describe an everyday, whole-day window, 00:00 to 23:59, with no city.
     */
    public PreConditionExpr() {
        loops = TimerType.MODE_REPEAT_EVERYDAY.getType();
        start = "00:00";
        end = "23:59";
        timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.getValue();

        cityId = "";
        // Read when the object is built, so it reflects the JVM's default zone at that moment, not
        // when the condition is later evaluated.
        timeZoneId = TimeZone.getDefault().getID();

        cityName = "";
    }

    @Nullable
    public static PreConditionExpr createFromMap(Map<String, String> map) {
        // A null or empty map gives null rather than a default expression, but a non-empty map
        // holding none of the seven keys gives an all-default one.
        if (map == null || map.isEmpty()) {
            return null;
        }

        PreConditionExpr preConditionExpr = new PreConditionExpr();
        // Each key falls back to the constructor's default when absent or mapped to null; for
        // example {"start":"08:00"} yields start 08:00, end 23:59, loops everyday.
        preConditionExpr.setCityId(map.get("cityId") == null ? "" : map.get("cityId"));
        preConditionExpr.setCityName(map.get("cityName") == null ? "" : map.get("cityName"));
        preConditionExpr.setTimeZoneId(map.get("timeZoneId") == null ? TimeZone.getDefault().getID() : map.get("timeZoneId"));
        preConditionExpr.setTimeInterval(map.get("timeInterval") == null ? TimeInterval.TIME_INTERVAL_ALL_DAY.getValue() : map.get("timeInterval"));
        preConditionExpr.setStart(map.get("start") == null ? "00:00" : map.get("start"));
        preConditionExpr.setEnd(map.get("end") == null ? "23:59" : map.get("end"));
        preConditionExpr.setLoops(map.get("loops") == null ? TimerType.MODE_REPEAT_EVERYDAY.getType() : map.get("loops"));

        return preConditionExpr;
    }

    /**
     * A null argument gives an empty map, which createFromMap turns back into null, so null
     * survives a round trip. Fields set to null are stored as null values and come back as
     * defaults when read.
     */
    public static Map<String, String> transferToMap(PreConditionExpr preConditionExpr) {
        Map<String, String> map = new HashMap<>();
        if (preConditionExpr != null) {
            map.put("cityId", preConditionExpr.getCityId());
            map.put("cityName", preConditionExpr.getCityName());
            map.put("timeZoneId", preConditionExpr.getTimeZoneId());
            map.put("timeInterval", preConditionExpr.getTimeInterval());
            map.put("start", preConditionExpr.getStart());
            map.put("end", preConditionExpr.getEnd());
            map.put("loops", preConditionExpr.getLoops());
        }

        return map;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEnd() {
        return end;
    }

    public String getLoops() {
        return loops;
    }

    public String getStart() {
        return start;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
