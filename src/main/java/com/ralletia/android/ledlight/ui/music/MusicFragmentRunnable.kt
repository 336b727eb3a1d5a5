/*
 * Runs one of two fragment actions, chosen by what. A value of 0 starts recording. Any other value
 * restarts progress updates and writes the player's elapsed and total time as mm:ss into two text
 * views.
 */
package com.ralletia.android.ledlight.ui.music

class MusicFragmentRunnable(
    private val fragment: MusicFragment,
    private val what: Int,
) : Runnable {

    override fun run() {
        when(what) {
            0 -> {
                fragment.startRecording()
            }
            else -> {
                fragment.startProgressUpdates()
                fragment.player?.let { player ->
                    val position = player.currentPosition
                    val duration = player.duration
                    val totalSecs = duration / 1000
                    val totalMins = totalSecs / 60 % 60

                    // For example, a position of 125000 ms gives secs 5 and mins 2, which is shown
                    // as 02:05.
                    val secs = position / 1000 % 60
                    val mins = position / (1000 * 60) % 60

                    val timeElapsed = String.format("%02d:%02d", mins, secs)
                    val durationText = String.format("%02d:%02d", totalMins, totalSecs % 60)
                    fragment.binding.tm1.text = "$timeElapsed"
                    fragment.binding.tm2.text = "$durationText"
                }
            }
        }
    }
}
