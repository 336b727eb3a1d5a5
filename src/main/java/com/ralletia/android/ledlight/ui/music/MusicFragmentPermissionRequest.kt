/*
 * Launches the fragment's permission request for audio recording plus one media permission chosen
 * by Android version.
 */
package com.ralletia.android.ledlight.ui.music

import android.Manifest
import android.os.Build

class MusicFragmentPermissionRequest(
    val fragment: MusicFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            permissionLauncher.launch(
                run {
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                    )
                }
            )
        }
    }
}
