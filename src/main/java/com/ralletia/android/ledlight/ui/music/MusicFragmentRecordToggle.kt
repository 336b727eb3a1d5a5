/*
 * Toggles recording mode on a click, with recordAnimation as the state: null means off. Turning on
 * swaps the icon, starts a spinning animation and shows the sound wave. When a recordTarget
 * exists, it then runs the progress ticker if both permissions are granted, or asks for them.
 * Turning off cancels and clears the animation, hides the wave and stops the sound meter. Nothing
 * happens while serviceType is null.
 */
package com.ralletia.android.ledlight.ui.music

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show

internal class MusicFragmentRecordToggle(val it: MusicFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        if (it.serviceType != null) {
            if (it.recordAnimation == null) {
                it.binding.run {
                    // Turn On
                    recordIcon.setImageResource(R.drawable.ic_music_record)

                    it.recordAnimation = AnimationUtils.loadAnimation(it.requireContext(), R.anim.spin_animation)
                    // fillAfter keeps the icon at the animation's final transform instead of
                    // snapping back.
                    it.recordAnimation?.fillAfter = true
                    recordIcon.startAnimation(it.recordAnimation)

                    soundWave.show()

                    if (it.recordTarget != null) {
                        val context = it.requireContext()
                        // Audio recording also needs media access on newer Android versions
                        val storagePermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                        else "android.permission.WRITE_EXTERNAL_STORAGE"
                        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED
                        ) {
                            it.progressTickerRunnable?.run()
                        } else {
                            it.requestRecordPermissions()
                        }
                    }

                }
            } else {
                it.binding.run {
                    // Turn Off
                    it.recordAnimation?.cancel()
                    // Clearing the field makes the next click take the turn-on branch again. It
                    // also stops beat lookups in the progress callback.
                    it.recordAnimation = null
                    recordIcon.setImageResource(R.drawable.ic_music_stop)

                    soundWave.hide()

                    it.soundMeter?.stopRecording()
                }
            }
        }
    }
}
