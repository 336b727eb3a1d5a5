package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room row. Schedule flags store SCHEDULE_STATUS ordinals, so reordering that enum changes what
 * saved rows mean; hour and minute fields default to -1.
 */
@Entity
@Parcelize
data class Customize(
    @PrimaryKey
    var id: Int = 0,

    @ColumnInfo
    var lights: String = "",

    @ColumnInfo
    var color: Int? = -65533,

    @ColumnInfo
    var idPicture: Int? = null,

    @ColumnInfo
    var brightness: Float? = null,

    @ColumnInfo
    var scheduleOn: Int = SCHEDULE_STATUS.OFF.ordinal,

    @ColumnInfo
    var hourOn: Int = -1,

    @ColumnInfo
    var minuteOn: Int = -1,

    @ColumnInfo
    var scheduleOff: Int = SCHEDULE_STATUS.OFF.ordinal,

    @ColumnInfo
    var hourOff: Int = -1,

    @ColumnInfo
    var minuteOff: Int = -1,

    @ColumnInfo
    var repeatOn: String = "",

    @ColumnInfo
    var repeatOff: String = ""
) : Parcelable
