/*
 * Response wrapper whose scene list stays null when the data key is absent.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SceneResponse(
    val data: List<Scene>? = null
)
