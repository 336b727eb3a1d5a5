/*
 * Routes many unrelated callback interfaces through one object that holds an integer kind and a
 * target. Each override casts target to the type that callback expects and forwards the call or
 * acts on the target's fields. Only b, bdpdqbp, e and execute switch on kind; the other overrides
 * ignore it and assume a single target type. The creator must pair each kind with a target of the
 * matching type, because a mismatched pair fails the cast only when the callback runs, not when
 * the object is built.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.customize.CustomizePaletteFragment
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneFragment
import com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel
import com.ralletia.android.ledlight.ui.device.WifiFragment
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.permission.PermissionAdapter
import com.ralletia.android.ledlight.ui.home.add.permission.PermissionFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsViewModel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.Gson
import com.spotify.android.appremote.api.Connector
import com.spotify.protocol.client.ErrorCallback
import com.calverex.sdk.bluetooth.pqqpqpq
import com.calverex.sdk.bluetooth.qbpppdb
import java.util.Objects
import java.util.concurrent.CountDownLatch

/**
 * kind and target are fixed at construction, so one instance serves one purpose; which interface
 * method gets called decides which cast on target is tried.
 */
class a_2(
    val kind: Int,
    val target: Any?
) : InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    AFd1bSDK,
    ActivityResultCallback<Any?>,
    FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ErrorCallback,
    pqqpqpq {

    /**
     * Multiplies before dividing so that fractions of a second are kept under integer arithmetic.
     * For example, timeUs = 1_500_000 with e = 48000 gives 72_000_000_000 / 1_000_000 = 72000.
     * That value is then passed to Util.k with 0 and j - 1 as the other two arguments.
     */
    override fun a(timeUs: Long): Long {
        val flacStreamMetadata = target as FlacStreamMetadata
        return Util.k(
            timeUs * flacStreamMetadata.e / 1000000L,
            0L,
            flacStreamMetadata.j - 1
        )
    }

    /**
     * Dispatches on kind, and obj's type depends on the branch: an ActivityResult, a permission
     * map or a Boolean. Every kind not listed, not only 10 or 12, falls into the final else
     * branch, which treats target as a ManageLightsFragment.
     */
    override fun b(obj: Any?) {
        when (kind) {
            3 -> {
                val observer = target as BillingLifecycleObserver
                val activityResult = obj as ActivityResult
                // A result code of -1 is the only case handled; any other code leaves the purchase
                // state and callbacks untouched.
                if (activityResult.resultCode == -1) {
                    PaywallManager.getInstance()?.purchased = true
                    (observer.activity as? MainActivity)?.onPremiumPurchased()
                    observer.onPurchaseSuccess.invoke()
                }
            }
            4 -> {
                CustomizePaletteFragment.handleActivityResult(
                    target as CustomizePaletteFragment,
                    obj as ActivityResult
                )
            }
            5 -> {
                val sceneFragment = target as CustomizeSceneFragment
                val activityResult = obj as ActivityResult
                // Nothing happens unless the result code is -1 and the returned extras hold a
                // "picture" parcelable, so a cancelled pick or missing data is silently ignored.
                if (activityResult.resultCode == -1) {
                    val picture = activityResult.data
                        ?.extras
                        ?.getParcelable<Picture>("picture")
                    if (picture != null) {
                        val editor = (sceneFragment.viewModel.value as CustomizeSceneViewModel)
                            .preferences
                            .sharedPreferences
                            .edit()
                        // The picture is stored as JSON under "picture_object". commit() writes
                        // synchronously before the picture is shown, so the stored value is
                        // already current when showPicture runs.
                        editor.putString("picture_object", Gson().toJson(picture))
                        editor.commit()
                        sceneFragment.showPicture(picture, true)
                    }
                }
            }
            6 -> {
                val fragment5 = target as WifiFragment
                val map = obj as Map<String, Boolean>
                // The map holds permission names mapped to grant flags. The action runs only when
                // there is more than one entry and at least one is true. For example, {A=false,
                // B=true} runs it, but a single-entry map {A=true} never does.
                if (map.size > 1) {
                    val result = map.filter { entry ->
                        entry.value
                    }
                    if (result.isNotEmpty()) {
                        fragment5.permissionAction.run()
                    }
                }
            }
            7 -> {
                val fragment6 = target as FindDeviceFragment
                val map2 = obj as Map<String, Boolean>
                // Same rule as kind 6: more than one entry and at least one granted is needed
                // before permissionCallback runs.
                if (map2.size > 1) {
                    val result2 = map2.filter { entry ->
                        entry.value
                    }
                    if (result2.isNotEmpty()) {
                        fragment6.permissionCallback.run()
                    }
                }
            }
            8 -> {
                val fragment4 = target as PermissionFragment
                val booleanValue = obj as Boolean
                // Only a true result refreshes the adapter, and the safe cast skips the refresh if
                // the adapter is not a PermissionAdapter.
                if (booleanValue) {
                    (fragment4.binding
                        .recyclerView
                        .adapter as? PermissionAdapter)?.refreshGranted()
                }
            }
            9 -> {
                val fragment2 = target as HomeRoomFragment
                val activityResult2 = obj as ActivityResult
                // On result -1, the parent HomeFragment refreshes its pages, if M is one, before
                // this fragment requests its data again.
                if (activityResult2.resultCode == -1) {
                    (fragment2.M as? HomeFragment)?.refreshPages()
                    fragment2.requestData()
                }
            }
            11 -> {
                val fragment3 = target as RoomDetailFragment
                val activityResult3 = obj as ActivityResult
                if (activityResult3.resultCode == -1) {
                    val picture = activityResult3.data
                        ?.extras
                        ?.getParcelable<Picture>("picture")
                    // picture can be null here, because the extras or the key may be absent, and
                    // it is passed on as is.
                    fragment3.updatePicture(picture)
                }
            }
            else -> {
                val fragment = target as ManageLightsFragment
                val activityResult = obj as ActivityResult
                if (activityResult.resultCode == -1) {
                    // A missing data intent or extra falls back to an empty Bundle, so
                    // restoreAddedLights always receives a non-null bundle before the rooms
                    // reload.
                    val bundle = activityResult.data?.getBundleExtra("request_type_add_new_light") ?: Bundle()
                    val recyclerView = fragment.binding.recyclerViewLight
                    fragment.restoreAddedLights(bundle, recyclerView)
                    (fragment.viewModel.value as ManageLightsViewModel).loadRooms()
                }
            }
        }
    }

    /**
     * Kind 28 forwards to the static a on qbpppdb. Every other kind expects a qbpppdb.pppbppp
     * target instead.
     */
    override fun bdpdqbp(list: List<*>?, isError: Boolean) {
        when (kind) {
            28 -> qbpppdb.a(target as qbpppdb, list, isError)
            else -> qbpppdb.pppbppp.a(target as qbpppdb.pppbppp, list, isError)
        }
    }

    override fun c(canvas: Canvas) {
        NavigationView.g(target as NavigationView, canvas)
    }

    /**
     * obj is ignored; the result is built from the target captured at construction.
     */
    override fun d(obj: Any?): Task<Any?> {
        val fetchResponse = target as ConfigFetchHandler.FetchResponse
        return Tasks.e(fetchResponse)
    }

    /**
     * Kind 24 expects a CrashlyticsReportWithSessionId result. When task.q() is true it deletes
     * the file from b() and returns true; otherwise it returns false. Every other kind ignores the
     * task's outcome and returns null.
     */
    override fun e(task: Task<Any?>): Any? {
        return when (kind) {
            24 -> {
                if (task.q()) {
                    val crashlyticsReportWithSessionId =
                        task.m() as CrashlyticsReportWithSessionId
                    val logger = Logger.b
                    crashlyticsReportWithSessionId.c()
                    logger.a(3)
                    val b = crashlyticsReportWithSessionId.b()
                    // The outcome of delete() only selects the logging level, 3 or 5. The branch
                    // returns true either way.
                    val deleted = b.delete()
                    b.path
                    logger.a(if (deleted) 3 else 5)
                    true
                } else {
                    val logger2 = Logger.b
                    task.l()
                    logger2.a(5)
                    false
                }
            }
            else -> {
                val countDownLatch = target as CountDownLatch
                // Counting down regardless of the task's state means a thread waiting on the latch
                // is released whatever the task's result.
                countDownLatch.countDown()
                null
            }
        }
    }

    /**
     * Kinds 13 and 15 return whatever the store call yields. Kind 14 and the default branch do
     * their work for its effect and return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            13 -> (target as EventStore).w()
            14 -> {
                val uploader = target as Uploader
                uploader.i.a()
                null
            }
            15 -> (target as ClientHealthMetricsStore).c()
            else -> {
                val workInitializer = target as WorkInitializer
                // Calls c.a with 1 once for each transport context returned by b.I(), in iteration
                // order. An empty result does nothing.
                for (transportContext in workInitializer.b.I()) {
                    workInitializer.c.a(transportContext, 1)
                }
                null
            }
        }
    }

    /**
     * provider.get() must yield a CrashlyticsNativeComponent, or the cast throws before b is set.
     */
    override fun f(provider: Provider<Any?>) {
        val crashlyticsNativeComponentDeferredProxy =
            target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.a(3)
        crashlyticsNativeComponentDeferredProxy.b.set(
            provider.get() as CrashlyticsNativeComponent
        )
    }

    override fun g(
        inputContentInfo: InputContentInfoCompat,
        flag: Int,
        opts: Bundle?
    ): Boolean {
        val view = target as View

        var bundle: Bundle? = opts
        // When bit 0 of flag is set, c() is called first. If it throws, the content is rejected
        // with false and nothing is delivered to the view.
        if (flag and 1 != 0) {
            try {
                inputContentInfo.a.c()
            } catch (e: Exception) {
                return false
            }
            val parcelable = inputContentInfo.a.a() as Parcelable
            // Copying into a new Bundle leaves the caller's opts unchanged when the content info
            // extra is added.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val clipData = ClipData(
            inputContentInfo.a.e(),
            ClipData.Item(inputContentInfo.a.b())
        )

        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.d(inputContentInfo.a.d())
        builder.setExtras(bundle)

        // performReceiveContent returns whatever part of the content was not consumed, so true
        // means the view took all of it.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Does nothing and returns false unless c is set. Otherwise it chooses a new state from the
     * current one and returns true. For example, with b false and the current state 4, the new
     * state is 6. With b true and the current state 3, the new state is 4.
     */
    override fun h(view: View): Boolean {
        var result = false
        val bottomSheetDragHandleView = target as BottomSheetDragHandleView

        if (bottomSheetDragHandleView.c) {
            val bottomSheetBehavior = bottomSheetDragHandleView.a
            val canHalfExpand = !bottomSheetBehavior.b
            val currentState = bottomSheetBehavior.b0

            val newState: Int

            // Collapsed
            if (currentState == 4) {
                newState = if (canHalfExpand) 6 else 3
            }
            // Expanded
            else if (currentState == 3) {
                newState = if (canHalfExpand) 6 else 4
            }
            // Any other state
            else {
                // For a state other than 3 or 4, d alone decides between 3 and 4.
                newState = if (bottomSheetDragHandleView.d) 3 else 4
            }

            bottomSheetBehavior.c(newState)
            result = true
        }

        return result
    }

    override fun i(display: Display?) {
        val videoFrameReleaseHelper = target as VideoFrameReleaseHelper
        if (display != null) {
            // Integer nanoseconds per refresh: 60 Hz gives 1e9 / 60 = 16_666_666 ns, and 80
            // percent of that, rounded down, is 13_333_332 ns for l.
            val refreshRateNs = (1000000000.0 / display.getRefreshRate()).toLong()
            videoFrameReleaseHelper.k = refreshRateNs
            videoFrameReleaseHelper.l = (refreshRateNs * 80) / 100
        } else {
            Log.g()
            // Without a display, k and l are both reset to the same sentinel value instead of
            // keeping the previous refresh timing.
            videoFrameReleaseHelper.k = -9223372036854775807L
            videoFrameReleaseHelper.l = -9223372036854775807L
        }
    }

    /**
     * Only the "request_room" key is handled; any other request key leaves the activity unchanged.
     */
    override fun j(result: Bundle, requestKey: String) {
        val roomActivity = target as RoomActivity
        Objects.toString(result)
        when (requestKey) {
            "request_room" -> {
                if (result.containsKey("position_icon")) {
                    val position = result.getInt("position_icon")
                    val rooms = roomActivity.rooms
                    // The index must lie in 0 until rooms.size. For example, with 5 rooms a
                    // position of 5 is rejected, and no icon is selected.
                    if (position > -1 && position < rooms.size) {
                        val addFragment = roomActivity.A()
                            .E(2131361963) as? AddRoomFragment
                        addFragment?.selectIcon(position)
                    }
                }
                if (result.containsKey("lights")) {
                    // A missing list is replaced by an empty one, so the fragments below receive
                    // an empty selection instead of null.
                    val parcelableLights = result.getParcelableArrayList<Parcelable>("lights") ?: ArrayList()
                    parcelableLights.size
                    val currentFragment = roomActivity.currentFragment
                    (currentFragment as? AddRoomFragment)?.let { addRoomFragment ->
                        addRoomFragment.lights = parcelableLights
                        addRoomFragment.setupRecyclerView()
                    }
                    val currentFragment2 = roomActivity.currentFragment
                    (currentFragment2 as? RoomDetailFragment)?.setSelectedLights(parcelableLights)
                }
            }
        }
    }

    /**
     * Cancellation is forwarded to a() on the stored operation; kind plays no part.
     */
    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    override fun onError(e: Throwable) {
        (target as Connector.ConnectionListener).onFailure(e)
    }

    /**
     * Forwards the update to the static f on the stored target, passing the received value along.
     */
    override fun onRemoteConfigUpdateFinished(sdk: AFd1dSDK) {
        AFa1eSDK.f(target as AFa1eSDK, sdk)
    }
}
