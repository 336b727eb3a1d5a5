package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.Serializable

/**
 * **`MusicCategory`**: Lớp dữ liệu đại diện cho danh mục âm nhạc.
 * - [_id]: ID của danh mục.
 * - [name]: Tên danh mục âm nhạc.
 * - [createdAt]: Thời gian tạo danh mục.
 * - [updatedAt]: Thời gian cập nhật danh mục.
 */
@Serializable
data class MusicCategory(
    val _id: String,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
)
