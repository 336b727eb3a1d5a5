/*
 * Room entity in table tb_customize that is also Parcelable, so one row can be stored by Room and
 * passed between Android components. It holds a lights string, colour, picture id, brightness, and
 * on and off schedules with hours, minutes and repeat strings.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The schedule status columns store enum ordinals, so reordering SCHEDULE_STATUS changes the
 * meaning of saved rows. Hour and minute fields default to -1.
 */
@Entity(tableName = "tb_customize")
@Parcelize
data class Customize(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo
    var lights: String = "",

    @ColumnInfo
    var color: Int? = -65533,

    @ColumnInfo(name = "id_picture")
    var idPicture: Int? = null,

    @ColumnInfo
    var brightness: Float? = null,

    @ColumnInfo(name = "schedule_on")
    var scheduleOn: Int = SCHEDULE_STATUS.OFF.ordinal,

    @ColumnInfo(name = "hour_on")
    var hourOn: Int = -1,

    @ColumnInfo(name = "minute_on")
    var minuteOn: Int = -1,

    @ColumnInfo(name = "schedule_off")
    var scheduleOff: Int = SCHEDULE_STATUS.OFF.ordinal,

    @ColumnInfo(name = "hour_off")
    var hourOff: Int = -1,

    @ColumnInfo(name = "minute_off")
    var minuteOff: Int = -1,

    @ColumnInfo(name = "repeat_on")
    var repeatOn: String = "",

    @ColumnInfo(name = "repeat_off")
    var repeatOff: String = ""
) : Parcelable
