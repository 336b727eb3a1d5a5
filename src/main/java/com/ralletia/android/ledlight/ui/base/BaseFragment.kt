/*
 * Shares light-control plumbing across fragments by keeping lights in the application's
 * pendingItems list, reached mostly through getLights(), so every fragment edits one in-memory
 * list and then persists changes through the view model. Commands such as switching, brightness
 * and color call a view-model method that may take a completion lambda and may also return a flow.
 * That flow gets success and error handlers and is launched in lifecycleScope, and both paths
 * update the shared list through setLightStatus or setLightBrightness. onCreate must run before
 * billingObserver or trackingHelper are used.
 */
package com.ralletia.android.ledlight.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.errorFlow
import androidx.lifecycle.loadingFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.WyzeControlResponse
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.widget.CustomProgressDialog
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

/**
 * layoutId defaults to 0 and is passed unchanged to Fragment's layout constructor; subclasses that
 * inflate a layout pass their own id.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingObserver: BillingLifecycleObserver<FragmentActivity>
    /**
     * Null is allowed; every view-model call below uses ?. so a fragment without one skips those
     * calls and their callbacks.
     */
    abstract val viewModel: BaseViewModel?

    private val progressDialog by lazy { CustomProgressDialog() }

    /**
     * Stays null until onCreate fills it from FirebaseTrackingHelper.getInstance.
     */
    var trackingHelper : FirebaseTrackingHelper ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trailing lambda routes to onBillingReady, which subclasses override to react when
        // the observer calls back.
        this.billingObserver = BillingLifecycleObserver(requireActivity(), false, false) {
            onBillingReady()
        }
        // Registered on the fragment's own lifecycle, so the observer follows this fragment rather
        // than the activity.
        lifecycle.addObserver(billingObserver)
        this.trackingHelper = FirebaseTrackingHelper.getInstance(requireContext())
    }

    protected open fun onBillingReady() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.let {
            collectFlow(it.errorFlow) { error ->
                (activity as? BaseActivity)?.let {
                    error.message
                }
            }

            // Each loading value maps straight to showProgress: true shows the dialog, false
            // dismisses it.
            collectFlow(it.loadingFlow) { isLoading ->
                showProgress(isLoading)
            }
        }
    }

    fun replaceLight(newLight: Light) {
        // Matches by idLight only and replaces the first match; if no light has that id, nothing
        // is added.
        val index = getLights().indexOfFirst { it.idLight == newLight.idLight }
        if (index != -1) {
            getLights()[index] = newLight
        }
    }

    fun restoreAddedLights(bundle: Bundle, recyclerView: RecyclerView) {
        // Reads lights parcelled under the "lights_added" key; a missing key or a null list leaves
        // everything untouched.
        if (bundle.containsKey("lights_added")) {
            bundle.getParcelableArrayList<Light>("lights_added")?.let { lightsAdded ->
                for (light in lightsAdded) {
                    // Each light is inserted through the view model first; the shared list and the
                    // adapter change only inside its completion callback.
                    viewModel?.insertLight(light) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // contains uses Light equality, so a light already in the shared list
                            // is neither added twice nor bound again.
                            if (!getLights().contains(light)) {
                                getLights().add(light)
                                // The use case chosen for the light's type gets the bind notice
                                // with the app, the light and this fragment.
                                viewModel?.baseLightFactoryUseCase?.createUseCase(light.type)
                                    ?.onLightBound(
                                        requireActivity().application as LedRemoteApp,
                                        light,
                                        this@BaseFragment
                                    )
                            }
                            // Runs for every restored light, including ones that were already
                            // present.
                            recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }


    fun showProgress(isLoading: Boolean) {
        // Any exception from showing or dismissing is caught and not rethrown, so a loading change
        // cannot crash the fragment.
        try {
            if (isLoading) {
                // The lazy dialog is one instance reused for every show; the tag names it in
                // childFragmentManager.
                progressDialog.show(childFragmentManager, "CustomProgressDialog")
            } else {
                progressDialog.dismissDialog()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Returns the application's own pendingItems list, so changes are shared. When there is no
     * activity, the application is not a LedRemoteApp or pendingItems is null, a new empty list
     * comes back and writes to it are lost.
     */
    fun getLights(): MutableList<Light> {
        val lifxApplication = this.activity?.application as? LedRemoteApp
        lifxApplication?.let { application ->
            application.pendingItems?.let {
                return it
            }
        }
        return mutableListOf()
    }

    fun View.onClickedWithShowAds(adPlacement: String, onAdClosedListener: () -> Unit) {
        // The click first asks the hosting BaseActivity for an interstitial at adPlacement and
        // runs the listener from its callback; if the host is not a BaseActivity, the listener
        // never runs.
        onClick {
            (activity as? BaseActivity)?.showInterstitialAd(adPlacement) {
                onAdClosedListener.invoke()
            }
        }
    }

    companion object {
        /**
         * Declared in the companion as extensions, so subclasses call them like members. A null
         * brightness is stored as 0f, then the updated light is persisted; unknown ids are
         * ignored.
         */
        fun BaseFragment.setLightBrightness(id: String, brightness: Float?) {
            val index = getLights().indexOfFirst { it.idLight == id }
            if (index != -1) {
                getLights()[index].brightness = brightness ?: 0f
                viewModel?.updateLight(getLights()[index])
            }
        }

        /**
         * Stores the LIGHT_STATUS ordinal, e.g. isOn = false stores LIGHT_STATUS.OFF.ordinal, then
         * persists the light; unknown ids are ignored.
         */
        fun BaseFragment.setLightStatus(id: String, isOn: Boolean) {
            val index = getLights().indexOfFirst { it.idLight == id }
            if (index != -1) {
                getLights()[index].status = if (isOn) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal
                viewModel?.updateLight(getLights()[index])
            }
        }

        fun BaseFragment.updateLightBrightness(light: Light, brightness: Float?, onSuccess: () -> Unit = {}) {
            // The listed types go through the callback form of updateBrightness, where only the
            // callback records the brightness; any other type gets a flow whose success or
            // uncommon error both record it.
            when (light.type) {
                LightType.WIZ.ordinal, LightType.FEIT.ordinal, LightType.CREE.ordinal, LightType.DAYBETTER.ordinal, LightType.MERKURY.ordinal, LightType.GEENI.ordinal, LightType.SENGLED.ordinal -> (requireActivity().application as? LedRemoteApp)?.let { application ->
                    viewModel?.updateBrightness(light, brightness, application) {
                        setLightBrightness(light.idLight, brightness)
                        onSuccess.invoke()
                    }
                }

                else -> {
                    (requireActivity().application as? LedRemoteApp)?.let { application ->
                        viewModel?.updateBrightness(
                            light,
                            brightness, application
                        )?.onSuccess<ResponseBody> {
                            setLightBrightness(
                                light.idLight,
                                brightness
                            )
                            onSuccess.invoke()
                        }?.onError({
                            // An error that is not a common one (no internet, time-out) came back
                            // from the light's side, so it still records the brightness and calls
                            // onSuccess, the same as the success path.
                            if(!it.isCommon()){
                                setLightBrightness(
                                    light.idLight,
                                    brightness
                                )
                                onSuccess.invoke()
                            }
                        })?.launchIn(lifecycleScope)
                    }
                }
            }
        }
    }


    /**
     * retried marks the second attempt, so a failing Wyze reply leads to at most one retry. If the
     * activity's application is not a LedRemoteApp, nothing happens.
     */
    fun switchLightState(light: Light, onSuccess: () -> Unit, isOn: Boolean, retried: Boolean = false) {
        val application = requireActivity().application as? LedRemoteApp ?: return
        // There are two completion paths, the trailing lambda and the returned flow's success
        // handler; both store the status and then call onSuccess.
        viewModel?.switchState(light, isOn, application) {
            setLightStatus(light.idLight, isOn)
            onSuccess.invoke()
        }?.onSuccess<ResponseBody> {
            if (light.type == LightType.WYZE.ordinal) {
                // The body is read once with string(); unknown keys in the Wyze reply are ignored
                // while decoding.
                val response = Json { ignoreUnknownKeys = true }.decodeFromString<WyzeControlResponse>(
                    it.string()
                )
                // A Wyze reply with a code other than "1" is not taken as done. The use case's
                // notifyDone runs (for Wyze, a token refresh), then the whole switch is retried
                // once, and the status is stored only once a reply with code "1" comes back.
                if (response.code != "1") {
                    if (!retried) viewModel?.baseLightFactoryUseCase?.createUseCase(light.type)?.notifyDone {
                        switchLightState( light, onSuccess, isOn, true )
                    }
                    // Returning here skips setLightStatus and onSuccess, so the stored state keeps
                    // its old value while the retry is pending or after the retry failed too.
                    return@onSuccess
                }
            }
            setLightStatus(light.idLight, isOn)
            onSuccess.invoke()
        }?.onError {
        }?.launchIn(lifecycleScope)
    }

    fun updateLightColor(color: Int, light: Light, onSuccess: () -> Unit) {
        // The color is written into the shared list and persisted before any device call is made.
        val index = getLights().indexOfFirst { it.idLight == light.idLight }
        if (index != -1) {
            // oldLight holds the same object as the list entry, so after the next line its color
            // is already the new value.
            val oldLight = getLights()[index]
            getLights()[index].color = color
            viewModel?.updateLight(getLights()[index])
            // A light that is off only gets the stored color; onSuccess fires right away with no
            // device command.
            if (oldLight.status == LIGHT_STATUS.OFF.ordinal) {
                onSuccess.invoke()
            } else {
                (requireActivity().application as? LedRemoteApp)?.let { application ->
                    viewModel?.updateColor(
                        color, application, oldLight
                    ) {
                        onSuccess.invoke()
                    }?.onSuccess<ResponseBody> {
                        onSuccess.invoke()
                    }?.onError {
                    }?.launchIn(lifecycleScope)
                }
            }
        }
    }

    /**
     * Reconciles scanned items with the shared list. Disconnected (connected == 0) LIFX, WIZ and
     * KASA_TP_LINK items have their stored entry deleted; every other item replaces its stored
     * match by idLight and type while keeping the stored id, room and name.
     */
    fun verifyLights(items: List<Light>, verifyFinished: () -> Unit) {
        val listLights = items
        listLights.size
        // verifyFinished fires when the last index is reached, so an empty items list never calls
        // it, nor does a run where the application is not a LedRemoteApp.
        listLights.forEachIndexed { indexLight, light ->
            (activity?.application as? LedRemoteApp)?.let {
                if (light.type == LightType.LIFX.ordinal && light.connected == 0) {
                    val index =
                        getLights().indexOfFirst { it.idLight == light.idLight }
                    if (index != -1) {
                        val stored = getLights()[index]
                        // The entry leaves the shared list only in the delete callback.
                        viewModel?.deleteLight(stored) {
                            getLights().remove(stored)
                        }
                    }

                } else if (light.type == LightType.WIZ.ordinal && light.connected == 0) {
                    val index =
                        getLights().indexOfFirst { it.type == LightType.WIZ.ordinal }
                    if (index != -1) {
                        val stored = getLights()[index]
                        viewModel?.deleteLight(stored) {
                            getLights().remove(stored)
                        }

                    }
                } else if (light.type == LightType.KASA_TP_LINK.ordinal && light.connected == 0) {
                    val index =
                        getLights().indexOfFirst { it.idLight == light.idLight && it.type == LightType.KASA_TP_LINK.ordinal }
                    if (index != -1) {
                        val stored = getLights()[index]
                        viewModel?.deleteLight(stored) {
                            getLights().remove(stored)
                        }

                    }
                } else {
                    (activity?.application as? LedRemoteApp)?.let {
                        val index = it.pendingItems.indexOfFirst { item ->
                            item.idLight == light.idLight && item.type==light.type
                        }
                        if (index != -1) {
                            val oldInMemory = it.pendingItems[index]
                            // The scanned light takes the slot, then the stored fields are copied
                            // back onto it.
                            it.pendingItems[index] = light
                            it.pendingItems[index].id = oldInMemory.id
                            it.pendingItems[index].room = oldInMemory.room
                            it.pendingItems[index].name = oldInMemory.name
                            // A scanned color of -1 keeps the stored color.
                            if (light.color == -1) {
                                it.pendingItems[index].color = oldInMemory.color
                            }
                            // For tuya types the stored brightness is kept over the scanned one.
                            if (BaseViewModel.tuyaLightTypes.contains(light.type)) {
                                it.pendingItems[index].brightness =
                                    oldInMemory.brightness
                            }
                            viewModel?.updateLight(it.pendingItems[index])

                        }
                    }
                }
                if (indexLight == listLights.size - 1) {
                    verifyFinished.invoke()
                }
            }
        }
    }
}
