@file:JvmName("AppUpdateManagerKtxKt")

package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Offers [result] to the channel; a failed send is ignored.
 **/
fun ProducerScope<AppUpdateResult>.sendResult(
  result: AppUpdateResult
) {
  // trySend never suspends or throws, so a result offered to a full or closed channel is dropped.
  trySend(result).isFailure
}

/**
 * Requests AppUpdateInfo as a coroutine. Call this method to get information
 * about your app update status.
 */
suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo =
  suspendCoroutine { continuation ->
    appUpdateInfo
      .addOnSuccessListener { info: AppUpdateInfo -> continuation.resume(info) }
      .addOnFailureListener { exception -> continuation.resumeWith(Result.failure(exception)) }
  }

/**
 * Request update flow Will receive the download and install results in a flow.
 * Results can be `Downloaded`, `InProgress`, `Available`, and `NotAvailable`.
 */
fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = callbackFlow<AppUpdateResult> {
  val globalUpdateListener = AppUpdatePassthroughListener(
    InstallStateUpdatedListener { state ->
      // 11: update downloaded
      if (state.installStatus() == 11) {
        sendResult(AppUpdateResult.Downloaded(this@requestUpdateFlow))
        // Stops a downloaded state from also being sent as InProgress.
        return@InstallStateUpdatedListener
      }
      sendResult(AppUpdateResult.InProgress(state))
    }
  ) { close() }

  this@requestUpdateFlow.appUpdateInfo
    .addOnSuccessListener { info ->
      when (info.updateAvailability()) {
        // availability unknown
        0 -> {
          // The collector receives InstallException(-2) and no result.
          close(InstallException(-2))
        }

        // no update available
        1 -> {
          sendResult(AppUpdateResult.NotAvailable)
          close()
        }

        // update available or already in progress
        2, 3 -> {

          // Same 11 as the listener's check, so the flow emits Downloaded and closes without
          // passing globalUpdateListener on.
          if (info.installStatus() == 11) {
            sendResult(AppUpdateResult.Downloaded(this@requestUpdateFlow))
            close()
          } else {
            this@requestUpdateFlow.registerListener(globalUpdateListener)

            sendResult(AppUpdateResult.Available(this@requestUpdateFlow, info))
          }
        }
        else -> Unit
      }
    }.addOnFailureListener { error: Exception -> close(error) }

  // Keeps the flow open until close() or cancellation; callbackFlow fails if its block returns
  // without this. The block runs on every way of closing.
  awaitClose {
    this@requestUpdateFlow.unregisterListener(globalUpdateListener)
  }
}
