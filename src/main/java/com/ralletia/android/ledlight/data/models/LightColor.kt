/*
 * Room entity for the table tb_color, also Parcelable, that pairs a color Int with an optional
 * song id stored in the column song.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_color")
@Parcelize
data class LightColor(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo
    val color: Int,

    @ColumnInfo(name = "song")
    val songId: String?=""
) : Parcelable
