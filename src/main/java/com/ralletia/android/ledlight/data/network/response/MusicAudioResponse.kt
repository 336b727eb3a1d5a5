/*
 * Holds the list of MusicAudio items that kotlinx.serialization reads from a field named data.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.MusicAudio
import kotlinx.serialization.Serializable

@Serializable
data class MusicAudioResponse(
    val data: List<MusicAudio>
)
