/*
 * Replaces the fragment's colors contents with a received List<LightColor>.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.data.models.LightColor

class MusicFragmentColorsHandler(
    val fragment: MusicFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as List<LightColor>).let {
            fragment.run {
                // The same list object is cleared and refilled in place rather than reassigned.
                colors.clear()
                colors.addAll(it)
            }
        }

    }
}
