/*
 * Defines a row of the Room table tb_picture that is also Parcelable, so it can be passed between
 * Android components.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room treats id 0 as unset and assigns a key on insert; type stores a PICTURE_TYPE ordinal, so
 * reordering that enum remaps saved rows.
 */
@Parcelize
@Entity(tableName = "tb_picture")
data class Picture(

    @NonNull
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo
    val path: String?,

    @ColumnInfo
    val name: String,

    // Stored as raw ARGB Int, default opaque white (0xFFFFFFFF)
    @ColumnInfo
    val color: Int = -1,

    @ColumnInfo
    val type: Int = PICTURE_TYPE.ASSETS.ordinal

) : Parcelable
