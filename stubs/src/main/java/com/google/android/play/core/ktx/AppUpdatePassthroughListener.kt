// Stand-in for AppUpdatePassthroughListener of Play's app-update-ktx 2.1.0: there it is internal, and
// its AAR carries a second copy of AppUpdateManagerKtxKt. Written from requestUpdateFlow, its one caller.
package com.google.android.play.core.ktx

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Passes every install state on to [passthroughListener]; once the update is installed, failed or
 * canceled, [disposeAction] ends the flow that registered it.
 */
class AppUpdatePassthroughListener(
    private val passthroughListener: InstallStateUpdatedListener,
    private val disposeAction: (AppUpdatePassthroughListener) -> Unit
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        passthroughListener.onStateUpdate(state)
        when (state.installStatus()) {
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> disposeAction(this)
        }
    }
}
