// Stand-in for AppUpdateResult of Play's app-update-ktx 2.1.0: that AAR also carries its own
// AppUpdateManagerKtxKt, a second copy of the class src/main/java holds, so it is not used; only the
// constructors that requestUpdateFlow calls are written here.
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState

/** What requestUpdateFlow emits at each stage of an update. */
sealed class AppUpdateResult {
    /** An update is available or in progress; [updateInfo] describes it. */
    class Available(val appUpdateManager: AppUpdateManager, val updateInfo: AppUpdateInfo) : AppUpdateResult()

    /** The update is downloaded and waits for completeUpdate. */
    class Downloaded(val appUpdateManager: AppUpdateManager) : AppUpdateResult()

    /** The running update reported [installState]. */
    class InProgress(val installState: InstallState) : AppUpdateResult()

    /** No update is available or in progress. */
    object NotAvailable : AppUpdateResult()
}
