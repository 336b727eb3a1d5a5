/*
 * Maps one row of the tb_room table and is Parcelable. Its persisted columns are id, icon, name,
 * lights, status and id_picture, while lightsObj and isSelectAllLight exist only in memory.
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
@Entity(tableName = "tb_room")
data class Room(@PrimaryKey(autoGenerate = true) @NonNull var id: Int = 0,
                @ColumnInfo var icon: Int = -1,
                @ColumnInfo var name: String,
                @ColumnInfo var lights: String = "",
                @ColumnInfo var status: Int = -1,
                @ColumnInfo(name = "id_picture") var idPicture: Int = -1,
                @Ignore var lightsObj: ArrayList<Light>? = null,
                @Ignore var isSelectAllLight: Boolean = false) : Parcelable {
    // No-arg constructor used by Room, since the ignored fields are in the primary constructor
    constructor() : this(0, 0, "", "", 0, 0, null, false)
}
