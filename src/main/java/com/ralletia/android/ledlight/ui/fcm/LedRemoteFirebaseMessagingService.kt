package com.ralletia.android.ledlight.ui.fcm

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM traffic for the app. Every override here only calls the base implementation, so no
 * message data is acted on.
 */
class LedRemoteFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this)
    }

    // [START receive_message]
    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }
    // [END receive_message]

    public override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM registration
     * token is initially generated so this is where you would retrieve the token.
     */
    public override fun onNewToken(token: String) {
    }
}
