/*
 * Records the microphone to a file with MediaRecorder so that its peak amplitude can be polled as
 * a sound level. The nullable recorder is the only state: start creates it, isRecording and
 * amplitude read it, and stopRecording detaches it. stopRecording then stops and releases it on a
 * background coroutine. Call start before expecting a nonzero amplitude, and stopRecording to free
 * the recorder.
 */
package com.ralletia.android.ledlight.ui.music

import android.content.Context
import android.content.ContextWrapper
import android.media.MediaRecorder
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SoundMeter {
    private var recorder: MediaRecorder? = null
    private val job = SupervisorJob()
    /**
     * The exception handler is empty, so a failure in the background stop or release is dropped
     * instead of crashing.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, _ -> })

    val isRecording: Boolean get() = recorder != null

    /** Loudest level (0..32767) since the last read; 0 when not recording. */
    val amplitude: Int get() = recorder?.maxAmplitude ?: 0

    /** Starts recording the microphone into [file]; does nothing if already recording. */
    fun start(file: File) {
        if (recorder != null) return
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            // If prepare or start throws, the recorder is released and the exception rethrown
            // before the assignment completes. recorder stays null, so a later start can try
            // again.
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    fun stopRecording() {
        val current = recorder
        // Cleared before the background stop, so isRecording turns false and amplitude returns 0
        // at once. A new start can also begin while the old recorder is still shutting down.
        recorder = null
        scope.launch {
            current?.run {
                try {
                    stop()
                } finally {
                    release()
                }
            }
        }
    }

    companion object {
        fun getRecordingFile(context: Context): File {
            val contextWrapper = ContextWrapper(context.applicationContext)
            val soundDB = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            return File(soundDB, "xxx.mp3")
        }
    }
}
