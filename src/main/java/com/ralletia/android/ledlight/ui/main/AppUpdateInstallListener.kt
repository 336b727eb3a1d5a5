/*
 * Reacts to Play Core install state changes: when the status from c() equals DOWNLOADED it calls
 * b() on the stored AppUpdateManager, then calls b() on every state.
 */
package com.ralletia.android.ledlight.ui.main

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateInstallListener(val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.c() == InstallStatus.DOWNLOADED) {
            appUpdateManager.b()
        }
        state.b()
    }
}
