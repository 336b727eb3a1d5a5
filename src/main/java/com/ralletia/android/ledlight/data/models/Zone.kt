package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A music zone: a named set of lights, stored as the joined idLight values in lights.
 */
@Entity(tableName = "tb_zone")
@Parcelize
data class Zone(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo
    var name: String,

    @ColumnInfo
    var lights: String,

    @ColumnInfo(name = "is_selected")
    var isSelected: Boolean = false
) : Parcelable
