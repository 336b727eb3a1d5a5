/*
 * Models a user record that kotlinx.serialization can encode and decode; most fields are nullable,
 * but the two Boolean flags are not.
 */
package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The JSON key "__v" is read into and written from the property v.
 */
@Serializable
data class User(
    val role: String?,
    val isPremium: Boolean,
    val _id: String?,
    val email: String?,
    val fullName: String?,
    val createdAt: String?,
    val updatedAt: String?,
    @SerialName("__v") val v: Int?,
    val id: String?,
    val hasPassword: Boolean
)
