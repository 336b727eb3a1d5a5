/*
 * Holds one scheduled routine as both a Room table row and a Parcelable, so the same object can be
 * saved and passed between Android components.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Leaving id at 0 lets Room generate a key on insert; storing the list fields and routineTimeItem
 * needs Room type converters.
 */
@Entity(tableName = "tb_routine")
@Parcelize
data class Routine constructor(
    @PrimaryKey(autoGenerate = true)
    @NonNull
    var id: Int = 0,
    @ColumnInfo
    var name: String,
    @ColumnInfo
    var hour: Int,
    @ColumnInfo
    var minute: Int,
    @ColumnInfo
    var lights: List<RoutineLight> = emptyList(),
    @ColumnInfo
    var scenarios: List<Scenario> = emptyList(),
    @ColumnInfo(name = "routine_time")
    var routineTimeItem: RoutineTimeItem?,
    @ColumnInfo(name = "repeat")
    var daysRepeat: List<DayOfWeek> = emptyList(),
    @ColumnInfo(name = "enable")
    var isEnable: Boolean,
    @ColumnInfo(name = "request_code")
    var requestCode: Int
) : Parcelable
