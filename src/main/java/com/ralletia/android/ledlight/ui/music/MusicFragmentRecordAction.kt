/*
 * Advances the fragment's shared colorIndex on each call for the given light, wrapping to 0 once
 * it equals colors.size, the same stepping as the beat counter.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.data.models.Light

class MusicFragmentRecordAction(
    val fragment: MusicFragment,
    val light: Light
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            val level = currentLevel
            light.brightness
            colorIndex++
            if (colorIndex == colors.size) {
                colorIndex = 0
            }
        }
    }

}
