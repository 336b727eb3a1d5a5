/*
 * Moves a Material slider along as a track position. start() steps it forward once a second until
 * it reaches valueTo, and update() sets a given value. Both write the slider value through a
 * coroutine on the main dispatcher.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.ui.customize.CustomizeSliderListener
import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrackProgressBar(
    val slider: Slider,
    val onProgress: (Float) -> Unit
) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val supervisorJob = SupervisorJob()
    /**
     * Slider writes run in this scope. The handler catches their exceptions so they are not
     * rethrown, and the supervisor job keeps one failed write from cancelling the others.
     */
    private val scope =
        CoroutineScope(Dispatchers.Main + supervisorJob + CoroutineExceptionHandler { _, e ->
            e.message
        })

    var job: Job? = null

    init {
        slider.addOnChangeListener(CustomizeSliderListener(2, this))
    }

    fun start() {
        // Cancelling the previous loop first means repeated calls never leave two loops stepping
        // the slider at once.
        job?.cancel()
        // Advance the slider by one step per second until it reaches its end
        job = CoroutineScope(Dispatchers.Main).launch {
            while (slider.value < slider.valueTo) {
                // Clamped to valueTo: from 3.5 with valueTo 5, the steps are 4.5 and then 5, and
                // the loop then ends.
                val newValue = kotlin.math.min(slider.value + 1f, slider.valueTo)
                scope.launch { slider.value = newValue }
                delay(1000)
            }
        }
    }

    fun update(value: Float) {
        scope.launch { slider.value = value }
    }
}
