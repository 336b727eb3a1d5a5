/*
 * Advances the fragment's colorIndex by one per call, wrapping to 0 once it reaches colors.size.
 */
package com.ralletia.android.ledlight.ui.music

class MusicFragmentBeatCounter(
    val fragment: MusicFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            colorIndex++
            if (colorIndex == colors.size) {
                colorIndex = 0
            }
        }
    }

}
