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
    val seekBar: Slider,
    val seekChangeListener: (Float) -> Unit
) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val supervisorJob = SupervisorJob()
    /**
     * Exceptions from launched updates are caught and dropped here, and the SupervisorJob keeps
     * one failed update from cancelling the others.
     */
    private val scope =
        CoroutineScope(Dispatchers.Main + supervisorJob + CoroutineExceptionHandler { _, e ->
            e.message
        })

    private var progressJob: Job? = null

    init {
        seekBar.u(CustomizeSliderListener(2, this))
    }

    fun launchTime() {
        // Cancel any running loop first; otherwise two loops would each add 1 per second.
        progressJob?.cancel()
        // Advance the slider by one step per second until it reaches its end
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            while (seekBar.value < seekBar.valueTo) {
                // Clamp so the last step lands exactly on the end, e.g. value 9.5 with valueTo 10
                // becomes 10, not 10.5.
                val newValue = kotlin.math.min(seekBar.value + 1f, seekBar.valueTo)
                scope.launch { seekBar.value = newValue }
                delay(1000)
            }
        }
    }

    fun update(value: Float) {
        scope.launch { seekBar.value = value }
    }
}
