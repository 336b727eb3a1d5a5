/*
 * Ends the camera scan of a ScanLightFragment when run: it stops the given CameraSource, then
 * shows the fragment's result group and hides its scanning group.
 */
package com.ralletia.android.ledlight.ui.home.add.scan

import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show
import com.google.android.gms.vision.CameraSource

/**
 * Leaves the scanning state of [ScanLightFragment]: shows the result group and hides the scanning group.
 */
class ScanResultRunnable(
    private val cameraSource: CameraSource,
    private val fragment: ScanLightFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        // Every action value, whether 0, 1 or any other, runs the same three steps, so the outcome
        // does not depend on action.
        when(action) {
            0 -> {
                cameraSource.stop()
                fragment.binding.groupResult.show()
                fragment.binding.groupScanning.hide()
            }
            1 -> {
                cameraSource.stop()
                fragment.binding.groupResult.show()
                fragment.binding.groupScanning.hide()
            }
            else -> {
                cameraSource.stop()
                fragment.binding.groupResult.show()
                fragment.binding.groupScanning.hide()
            }
        }
    }
}
