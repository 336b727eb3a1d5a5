/*
 * Suspending error handler that answers any ErrorModel by launching the login intent through
 * loginLauncher, without looking at the error.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.data.error.ErrorModel

internal class MusicFragmentSpotifyError(val it: MusicFragment) :
    suspend (ErrorModel) -> Unit {
    override suspend fun invoke(p1: ErrorModel) {
        it.loginLauncher.launch(it.createLoginIntent())
    }
}
