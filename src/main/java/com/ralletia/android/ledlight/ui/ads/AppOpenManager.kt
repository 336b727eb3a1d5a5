/*
 * Tracks which activity is in front and, each time the whole process comes back to the foreground
 * after its first start, asks AppOpenAds to show an ad over that activity. The activity callbacks
 * keep currentActivity and the app's copy of it up to date, and the process-level ON_START
 * observer reads it inside a main-thread coroutine. Both registrations run in a coroutine posted
 * to the main dispatcher, not inline in the constructor. skipNextStart turns the first ON_START
 * into a no-op.
 */
package com.ralletia.android.ledlight.ui.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralletia.android.ledlight.LedRemoteApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppOpenManager(val app: LedRemoteApp?) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null
    private val job = SupervisorJob()
    /**
     * Main dispatcher so callbacks touch activities on the UI thread; the SupervisorJob keeps one
     * failed launch from cancelling the scope, and the handler receives uncaught errors without
     * acting on them.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job + CoroutineExceptionHandler { context, error -> })
    private var skipNextStart = true

    companion object {}

    init {
        scope.launch {
            app?.registerActivityLifecycleCallbacks(this@AppOpenManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppOpenManager)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The first start is the cold launch; only later returns to the foreground show an ad
        if (skipNextStart) {
            skipNextStart = false
            return
        }
        // currentActivity is read when the coroutine runs, not when ON_START fires; if it is null
        // or AppOpenAds gives no instance, nothing is shown.
        scope.launch {
            val context = currentActivity ?: return@launch
            val ads = AppOpenAds.getInstance(context) ?: return@launch
            val className = context.javaClass.simpleName
            ads.showAdIfAvailable(className)
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Set on both start and resume so the app's copy matches; BannerAds.showBanner compares
        // against that copy.
        currentActivity = activity
        (activity.application as? LedRemoteApp)?.currentActivity = currentActivity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        (activity.application as? LedRemoteApp)?.currentActivity = currentActivity
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared whichever activity is destroyed, so a later ON_START can find no activity and
        // skip the ad.
        currentActivity = null
    }
}
