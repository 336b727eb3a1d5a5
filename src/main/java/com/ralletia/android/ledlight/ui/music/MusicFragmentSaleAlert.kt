package com.ralletia.android.ledlight.ui.music

// Callback for the sale alert that does nothing.
internal class MusicFragmentSaleAlert : () -> Unit {
    /**
     * Single shared instance; the callback keeps no state, so every use behaves the same.
     */
    companion object {
        val INSTANCE = MusicFragmentSaleAlert()
    }

    override fun invoke() {
    }
}
