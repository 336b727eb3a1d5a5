/*
 * Holds the list of beats decoded by kotlinx.serialization from an audio response.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class AudioResponse(
    val beats: List<AudioBeat>,
)
