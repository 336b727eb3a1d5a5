package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * id defaults to 0, which autoGenerate reads as unset, so each insert gets a new id.
 */
@Entity(tableName = "tb_timer")
@Parcelize
data class Timer(
    @PrimaryKey(autoGenerate = true) var id: Int? = 0,
    var deviceId: String? = "",
    var routineId: String? = "",
    var timerId: String? = "",
) : Parcelable
