/*
 * A WorkManager worker whose doWork does no work and reports success straight away, so the job
 * never retries.
 */
package com.ralletia.android.ledlight.ui.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class LedRemoteWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    companion object {
    }

    override fun doWork(): Result {
        return Result.success()
    }
}
