/*
 * Stores a light in the Room table tb_light and makes it Parcelable so it can be passed between
 * Android components. Two extension functions copy its fields into a RoutineLight or a
 * ScenarioLight.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Because autoGenerate is set, an id of 0 counts as unset, so Room generates the key when a new
 * light is inserted.
 */
@Entity(tableName = "tb_light")
@Parcelize
data class Light(
    @PrimaryKey(autoGenerate = true)
    var id: Int =0,

    @ColumnInfo(name = "id_light")
    var idLight: String,

    @ColumnInfo
    var name: String,

    @ColumnInfo
    var room: Int,

    @ColumnInfo
    var status: Int,

    @ColumnInfo
    var color: Int,

    @ColumnInfo
    var brightness: Float,

    @ColumnInfo
    var type: Int,

    @ColumnInfo
    var selected: Int=0,

    @ColumnInfo
    var connected: Int =0,

    @ColumnInfo
    var mac: String="",


    @ColumnInfo(name = "access_key")
    var accessKey: Int=0,

    @ColumnInfo
    var deviceId: Int=0
) : Parcelable

fun Light.toRoutineLight(): RoutineLight{
    // Every field is passed by name except the one after brightness, where false is passed by
    // position.
    return RoutineLight(id = id, idLight = idLight, type = type, name = name, status = status, color = color, brightness = brightness, false, room = room, mac = mac, accessKey = accessKey, deviceId = deviceId)
}
fun Light.toScenarioLight(): ScenarioLight{
    return ScenarioLight(id = id, idLight = idLight, type = type, name = name, status = status, color = color, brightness = brightness, false, room = room, mac = mac, accessKey = accessKey, deviceId = deviceId)
}
