package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Routine constructor(
    @PrimaryKey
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
    @ColumnInfo
    var routineTimeItem: RoutineTimeItem?,
    @ColumnInfo
    var daysRepeat: List<DayOfWeek> = emptyList(),
    @ColumnInfo
    var isEnable: Boolean,
    @ColumnInfo
    var requestCode: Int
) : Parcelable
