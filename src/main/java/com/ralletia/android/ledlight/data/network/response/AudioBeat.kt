/*
 * Decodes one audio beat as its start, duration and confidence float values.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable data class AudioBeat(val start: Float, val duration: Float, val confidence: Float)
