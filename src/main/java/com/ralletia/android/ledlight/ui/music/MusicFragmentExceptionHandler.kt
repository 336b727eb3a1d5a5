/*
 * When a coroutine running under this handler fails, stops the fragment's soundMeter recording if
 * a meter exists; the exception is not rethrown.
 */
package com.ralletia.android.ledlight.ui.music

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under CoroutineExceptionHandler.Key, which is how coroutines look the handler up in
 * their context.
 */
class MusicFragmentExceptionHandler(key: CoroutineExceptionHandler.Key, private val fragment: MusicFragment) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.message
        fragment.run {
            soundMeter?.stopRecording()
        }
    }

}
