package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * **`MusicAudio`**: Lớp dữ liệu đại diện cho một bài nhạc
 * - [file]: Đối tượng [AudioFile] chứa thông tin file âm thanh.
 * - [_id]: ID của bài nhạc.
 * - [title]: Tên bài nhạc.
 * - [createdAt]: Thời gian tạo của bài nhạc.
 * - [updatedAt]: Thời gian cập nhật của bài nhạc.
 * - [singer]: Tên người trình bày (mặc định là `"Unknow"` nếu không có).
 */
@Parcelize
@Serializable
data class MusicAudio(
    val file: AudioFile,
    val _id: String,
    val title: String,
    val createdAt: String,
    val updatedAt: String,
    val singer: String? = "Unknow",
) : Parcelable
