/*
 * Defines a named lighting scene that Room stores as a row in tb_scenario and that passes between
 * Android components as a Parcelable along with its ScenarioLight list.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "tb_scenario")
data class Scenario(
    @PrimaryKey(autoGenerate = true)
    @NonNull
    var id: Int = 0,
    @ColumnInfo
    var name: String,
    @ColumnInfo(name = "icon")
    var iconResource: Int,
    @ColumnInfo
    var lights: List<ScenarioLight> = emptyList(),
    @Ignore
    var isPlay: Boolean = false,
    @Ignore
    var isSelected: Boolean = false
) : Parcelable {
    constructor() : this(0, "", 0, emptyList(), false, false)
}
