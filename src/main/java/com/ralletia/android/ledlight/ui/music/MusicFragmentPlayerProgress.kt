/*
 * Handles playback progress. It shows the seek position as mm:ss. While the record animation is
 * running, it also finds the beat that covers that position and, on each newly entered beat,
 * colors every zone light that is on.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.arch.extensions.formatDate
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS

internal class MusicFragmentPlayerProgress(val it: MusicFragment) :
    (Float) -> Unit {
    override fun invoke(currentSeek: Float) {
        // Seconds are scaled to milliseconds before formatting, so 75.5 becomes 75500.
        val progressText = (currentSeek * 1000).toLong().formatDate("mm:ss")
        it.binding.playTimeText.text = progressText

        // Find the beat
        if (it.recordAnimation != null) {
            val index = it.itemList.indexOfFirst { beat -> beat.start <= currentSeek && currentSeek <= beat.start + beat.duration }
            // pendingIndex keeps the color update from repeating on every tick inside the same
            // beat. A position outside all beats gives -1 and changes nothing.
            if (index != -1 && index != it.pendingIndex) {
                it.pendingIndex = index
                it.zoneLights.toString()
                it.zoneLights.forEach { light ->
                    if (light.status == LIGHT_STATUS.ON.ordinal) {
                        // Only lights that are on get the color; the beat counter and the palette
                        // advance in the updateLightNumber callback, once per light updated.
                        it.updateLightColor(it.colors[it.colorIndex].color, light) {
                            this.it.viewModel.updateLightNumber(this.it.currentBeatNumber) {
                                this.it.currentBeatNumber++
                                MusicFragmentBeatCounter(this.it).invoke()
                            }
                        }
                    }
                }
            }
        }

    }
}
