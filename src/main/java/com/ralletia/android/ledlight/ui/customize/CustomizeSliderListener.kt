/*
 * Routes Material slider changes by an integer kind. Kind 0 pushes a new brightness to every lit
 * bulb of a CustomizeColorFragment, and kind 1 seeks the MusicFragment players to the slider
 * position. Any other kind forwards the value to a TrackProgressBar. The owner is cast with as, so
 * pairing a kind with the wrong owner type throws ClassCastException on the first change.
 */
package com.ralletia.android.ledlight.ui.customize

import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.ui.base.BaseFragment.Companion.updateLightBrightness
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.TrackProgressBar
import com.google.android.material.slider.Slider

class CustomizeSliderListener(private val kind: Int, private val owner: Any) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> (owner as CustomizeColorFragment).apply {
                // Changes made from code are ignored, so setting the slider programmatically never
                // sends brightness updates.
                if (!fromUser) return@apply
                lights.forEachIndexed { index, lightBulb ->
                    if (lightBulb.status == LIGHT_STATUS.ON.ordinal) {
                        // The copy carries the new brightness, while the unchanged bulb is what
                        // goes to updateLightBrightness.
                        val newLight = lightBulb.copy(brightness = value)
                        updateLightBrightness(
                            lightBulb,
                            value,
                            UpdateBrightnessCallback(
                                this,
                                index,
                                newLight,
                                value
                            )
                        )
                        // If no app light has this id, indexOfFirst gives -1 and the
                        // write is skipped instead of throwing.
                        getLights().indexOfFirst { it.id == newLight.id }.takeIf { it != -1 }?.apply {
                            // Inside apply, this is the found index, not the fragment.
                            getLights()[this] = newLight
                        }
                    }
                }
            }
            1 -> (owner as MusicFragment).apply {
                if (fromUser) {
                    // The slider holds seconds; the players seek in milliseconds, e.g. 12.5f becomes 12500.
                    val mapValue = (value * 1000).toLong()

                    spotifyAppRemote?.playerApi?.let { api ->
                        api.seekTo(mapValue)?.setResultCallback(actionCallback)
                    }
                    // If both players exist, both seek to the same position.
                    player?.let { mPlayer ->
                        // ExoPlayer equivalent for seekTo
                        mPlayer.seekTo(mPlayer.currentMediaItemIndex, mapValue)
                    }
                }
            }
            else -> (owner as TrackProgressBar).apply {
                onProgress.invoke(value)
            }
        }
    }
}
