/*
 * Holds a scene image's source string, which decodes as null when missing.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SceneImage(
    val src: String? = null
)
