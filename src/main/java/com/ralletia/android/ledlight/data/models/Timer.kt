package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * id defaults to 0 without autoGenerate, so unset ids collide on insert.
 */
@Entity
@Parcelize
data class Timer(
    @PrimaryKey var id: Int? = 0,
    var deviceId: String? = "",
    var routineId: String? = "",
    var timerId: String? = "",
) : Parcelable
