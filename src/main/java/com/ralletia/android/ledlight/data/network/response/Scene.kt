/*
 * Serializable scene record; each field defaults to null when its key is absent.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class Scene(
    val image: SceneImage? = null,
    val colors: List<ColorScene>? = null,
    val name: String? = null
)
