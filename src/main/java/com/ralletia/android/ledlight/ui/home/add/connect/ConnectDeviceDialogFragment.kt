/*
 * Checks that the chosen light brand can be reached, turns what it finds into a list of Light
 * objects, and hands that list back to the activity that is adding lights. onViewCreated reads the
 * brand ordinal and any lights already found from the arguments, builds a five-second retry timer,
 * and calls connectByLightType. connectByLightType picks a path by brand. Philips Hue and Nanoleaf
 * ask for a token from the address stored in the local repository and then load their lights. Kasa
 * queries each light it was given, and every other brand succeeds at once. Success goes through
 * showSuccess, which stops the retry timer and waits for Done (and, the first time, a rating
 * dialog) before finishWithLights returns the list; Hue and Nanoleaf failures restart the timer so
 * the attempt runs again.
 */
package com.ralletia.android.ledlight.ui.home.add.connect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.hsvToRgb
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import com.ralletia.android.ledlight.data.network.request.TokenRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailParams
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestData
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestSystem
import com.ralletia.android.ledlight.data.network.response.PhilipsHueTokenSuccess
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizeRatingDialog
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.utils.PHUtilities
import com.ralletia.android.ledlight.utils.TpLinkUtils
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import org.json.JSONArray
import org.json.JSONException
import java.io.BufferedReader
import java.io.InputStreamReader

@AndroidEntryPoint
class ConnectDeviceDialogFragment : Hilt_ConnectDeviceDialogFragment() {

    private lateinit var descriptionView: TextView
    private lateinit var deviceImage: ImageView
    private lateinit var doneButton: AppCompatButton
    /**
     * Starts as the "lights" argument and is replaced by the Hue or Nanoleaf results;
     * finishWithLights returns whatever it holds when Done is handled.
     */
    private var lights: ArrayList<Light>? = null
    /**
     * Set on each connectByLightType run and used only for the brand title in tracking and in the
     * success text; stays null until the first run.
     */
    private var lightType: LightType? = null
    /**
     * Created in onViewCreated and cleared in onDestroyView; starting it schedules one more
     * connectByLightType call after 5000 ms.
     */
    private var countDownTimer: CountDownTimer? = null

    private val connectViewModel: ConnectDeviceViewModel by viewModels()

    companion object {
        // The result is only set, and the activity only finished, when lights is non-null and the
        // host is AddLightsActivity. The parent's dismiss() is called in every case.
        private fun ConnectDeviceDialogFragment.finishWithLights() {
            // The lambda parameter is the same non-null list, but the extra is filled from the
            // property; both refer to one list here.
            lights?.also { fragment ->
                activity?.let {
                    if (it is AddLightsActivity) {
                        it.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("request_type_add_new_light", Bundle().apply {
                                putParcelableArrayList("lights_added", lights)
                            })
                        })
                        it.finish()
                    }
                }
            }
            (parentFragment as? BaseConnectLightDialogFragment)?.dismiss()
        }
    }

    /**
     * Records a connect success, switches the dialog to its connected state and arms Done so that
     * callBack runs only after the user taps it. Nothing is returned to the host until then.
     */
    private fun showSuccess(callBack: () -> Unit) {
        val tracking = FirebaseTrackingHelper.getInstance(requireContext())
        tracking.trackConnectSuccess(
            lightType?.title ?: "",
            lights?.getOrNull(0)?.name ?: ""
        )
        descriptionView.text = getString(R.string.turn_on_connect_success_description, lightType?.title)
        deviceImage.setImageResource(R.drawable.bg_connected)
        doneButton.show()
        // Each call sets the click action again, so when several Kasa lights succeed, Done runs
        // the callback from the most recent call.
        doneButton.onClick {
            // A missing key reads as true, so a fresh install shows the rating dialog before the
            // callback.
            var isFirstTimeRating = connectViewModel.localRepository.sharedPreferences.getBoolean("KEY_FIRST_TIME_RATING", true)
            if (isFirstTimeRating) {
                val rating = CustomizeRatingDialog()
                // The rating dialog reports back through onCallback, so callBack still runs after
                // the rating dialog.
                rating.onCallback = { callBack.invoke() }
                rating.onRated = {
                    connectViewModel.localRepository.apply {
                        // commit writes synchronously, so the flag is already stored when the
                        // callback finishes the activity.
                        sharedPreferences.edit().putBoolean("KEY_FIRST_TIME_RATING", false).commit()
                    }
                }
                rating.show(childFragmentManager, "CustomizeRatingDialog")
                return@onClick
            }
            callBack.invoke()
        }
        // Stops any pending retry, so a queued connectByLightType call cannot run after success is
        // shown.
        countDownTimer?.cancel()

    }

    /**
     * A non-null errMessage replaces the brand text. Brands other than Hue and Nanoleaf get an
     * empty description and keep their current image.
     */
    private fun showDescription(errMessage: String?) {
        descriptionView.visibility = View.VISIBLE
        val lightType = arguments?.getInt("light_type")
        descriptionView.text = errMessage ?: when (lightType) {
            LightType.PHILIPS_HUE.ordinal -> getString(R.string.connect_description_philips_hue)
            LightType.NANOLEAF.ordinal -> getString(R.string.connect_description_nanoleaf)
            else -> ""
        }
        val image: Int? = when (lightType) {
            LightType.PHILIPS_HUE.ordinal -> R.drawable.ic_philips_hue
            LightType.NANOLEAF.ordinal -> R.drawable.ic_nanoleaf
            else -> null
        }
        image?.let {
            deviceImage.setImageResource(it)
        }
    }

    private fun connectByLightType() {
        // getInt returns 0 when the key is absent, but a null arguments bundle yields null. That
        // null, or any ordinal not listed below, makes this.lightType TUYA and leads to
        // connectNewLight.
        val lightType = arguments?.getInt("light_type")
        this.lightType = when (lightType) {
            LightType.WIZ.ordinal -> LightType.WIZ
            LightType.CYNC.ordinal -> LightType.CYNC
            LightType.FEIT.ordinal -> LightType.FEIT
            LightType.MERKURY.ordinal -> LightType.MERKURY
            LightType.GEENI.ordinal -> LightType.GEENI
            LightType.NANOLEAF.ordinal -> LightType.NANOLEAF
            LightType.LIFX.ordinal -> LightType.LIFX
            LightType.SENGLED.ordinal -> LightType.SENGLED
            LightType.CREE.ordinal -> LightType.CREE
            LightType.PHILIPS_HUE.ordinal -> LightType.PHILIPS_HUE
            LightType.KASA_TP_LINK.ordinal -> LightType.KASA_TP_LINK
            LightType.DAYBETTER.ordinal -> LightType.DAYBETTER
            LightType.APOLLO.ordinal -> LightType.APOLLO
            LightType.MONSTER.ordinal -> LightType.MONSTER
            LightType.WYZE.ordinal -> LightType.WYZE
            LightType.TENMIRO.ordinal -> LightType.TENMIRO
            LightType.LUMIN.ordinal -> LightType.LUMIN
            LightType.GOSUND.ordinal -> LightType.GOSUND
            LightType.TZUMI.ordinal -> LightType.TZUMI
            LightType.ILINK.ordinal -> LightType.ILINK
            LightType.LOTUS.ordinal -> LightType.LOTUS
            LightType.YEELIGHT.ordinal -> LightType.YEELIGHT
            LightType.MAGICLIGHT.ordinal -> LightType.MAGICLIGHT
            LightType.SYLVANIA.ordinal -> LightType.SYLVANIA
            LightType.GUSODOR.ordinal -> LightType.GUSODOR
            LightType.ROMALL.ordinal -> LightType.ROMALL
            LightType.HYRION.ordinal -> LightType.HYRION
            LightType.ASAHOME.ordinal -> LightType.ASAHOME
            LightType.TUYA.ordinal -> LightType.TUYA
            LightType.VIBE.ordinal -> LightType.VIBE
            LightType.NEXILLUMI.ordinal -> LightType.NEXILLUMI
            LightType.VIRAL_LIGHTS.ordinal -> LightType.VIRAL_LIGHTS
            LightType.AURA.ordinal -> LightType.AURA
            LightType.TREATLIFE.ordinal -> LightType.TREATLIFE
            LightType.MICOMLAN.ordinal -> LightType.MICOMLAN
            LightType.ILLUMI.ordinal -> LightType.ILLUMI
            LightType.ELK_LIGHTING.ordinal -> LightType.ELK_LIGHTING
            LightType.TJOY.ordinal -> LightType.TJOY
            LightType.QZYL.ordinal -> LightType.QZYL
            LightType.BYTECH_LED.ordinal -> LightType.BYTECH_LED
            LightType.USTELLAR.ordinal -> LightType.USTELLAR
            LightType.LEPRO.ordinal -> LightType.LEPRO
            LightType.ZAVJYET.ordinal -> LightType.ZAVJYET
            LightType.MODI.ordinal -> LightType.MODI
            LightType.TEXSENS.ordinal -> LightType.TEXSENS
            LightType.INTERTEK.ordinal -> LightType.INTERTEK
            LightType.TASMOR.ordinal -> LightType.TASMOR
            LightType.ENERGY_STAR.ordinal -> LightType.ENERGY_STAR
            LightType.JERYYEN.ordinal -> LightType.JERYYEN
            LightType.IDEC.ordinal -> LightType.IDEC
            LightType.LEELEBERD.ordinal -> LightType.LEELEBERD
            LightType.OTHERS.ordinal -> LightType.OTHERS
            LightType.QHM.ordinal -> LightType.QHM
            LightType.KS03.ordinal -> LightType.KS03
            LightType.BLEDOM.ordinal -> LightType.BLEDOM
            LightType.DMRRBA.ordinal -> LightType.DMRRBA
            else -> LightType.TUYA
        }
        when (lightType) {
            // Hue sends a token request to the bridge and reads the raw body, which is a JSON
            // array of objects that each hold either an "error" or a "success" key. The body is
            // parsed twice, once for each key.
            LightType.PHILIPS_HUE.ordinal -> {
                connectViewModel.run {
                    ledRepository.requestTokenPhilipsHue(
                        localRepository.getBaseIpAddress(LightType.PHILIPS_HUE.ordinal),
                        TokenRequestPhilipsHue("ledLight#led_remote", true)
                    ).bindLoading(this).bindError(this)
                        .onSuccess {
                            val content = StringBuilder()
                            // Collects the whole body into one string so both passes can parse the
                            // same text.
                            BufferedReader(it?.byteStream()?.let { stream -> InputStreamReader(stream, Charsets.UTF_8) }).use { reader ->
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    content.append(line)
                                }
                            }
                            val string = content.toString()
                            try {
                                val jsonArray = JSONArray(string)
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.getJSONObject(i)
                                    // Used as a test: getString throws JSONException when there is
                                    // no "error" key, which skips showDescription. For example,
                                    // [{"success":{...}}] throws at index 0, while
                                    // [{"error":{...}}] shows the Hue instructions.
                                    item.getString("error")
                                    showDescription(null)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } finally {
                                // Runs whether or not an error was found or parsing failed, so a
                                // retry is always queued here. showSuccess cancels it once the
                                // lights load.
                                countDownTimer?.start()
                            }

                            try {
                                val jsonArray = JSONArray(string)
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.getJSONObject(i)
                                    // Reads the text of the success object, which Gson maps to
                                    // PhilipsHueTokenSuccess. An item without "success" throws and
                                    // ends this pass.
                                    val success = item.getString("success")
                                    val response = Gson().fromJson(success, PhilipsHueTokenSuccess::class.java)
                                    // Stores the username for the Hue ordinal before the lights
                                    // are loaded, and loadPhilipsHueLights gets the same value. A
                                    // null username is passed on as an empty string.
                                    saveSetting(LightType.PHILIPS_HUE.ordinal, response.username)
                                    loadPhilipsHueLights(response.username ?: "")
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }.onError {
                        }
                        .launchIn(lifecycleScope)
                }
            }
            // Nanoleaf asks for a token and saves it, then loads the lights. A failed token
            // request starts the retry timer and shows the instructions; a failed light load does
            // neither.
            LightType.NANOLEAF.ordinal -> {
                connectViewModel.run {
                    ledRepository.requestTokenNanoleaf(
                        localRepository.getBaseIpAddress(LightType.NANOLEAF.ordinal)
                    ).bindLoading(this).bindError(this)
                        .onSuccess {
                            saveSetting(LightType.NANOLEAF.ordinal, it.authToken)
                            connectViewModel.ledRepository.getLightsNanoleaf(
                                localRepository.getBaseIpAddress(LightType.NANOLEAF.ordinal),
                                getLightTypeName(LightType.NANOLEAF.ordinal)
                            ).bindLoading(this).bindError(this)
                                .onSuccess { light ->
                                    lights = arrayListOf(
                                        Light(
                                            idLight = light.serialNo,
                                            name = light.name,
                                            room = -1,
                                            status = if (light.state.status.value) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal,
                                            color = FloatArray(3).hsvToRgb(light.state.hue.value.toFloat(), 0.01f * light.state.sat.value),
                                            brightness = light.state.brightness.value.toFloat(),
                                            type = LightType.NANOLEAF.ordinal
                                        )
                                    )
                                    showSuccess {
                                        finishWithLights()
                                    }
                                }.onError {
                                }
                                .launchIn(lifecycleScope)
                        }.onError({
                            countDownTimer?.start()
                            showDescription(null)
                        })
                        .launchIn(lifecycleScope)
                }

            }
            // Kasa does no discovery here and only checks the lights passed in the arguments. If
            // that list is null or empty, nothing is requested and the dialog does not change.
            LightType.KASA_TP_LINK.ordinal -> {
                lights?.forEach { light ->
                    connectViewModel.run {
                        // The light's idLight becomes the device id of a passthrough request. A
                        // null light gives an empty id.
                        val request = LightDetailRequestTpLink(
                            "passthrough",
                            TpLinkLightDetailParams(
                                light?.idLight ?: "",
                                TpLinkLightDetailRequestData(TpLinkLightDetailRequestSystem(null)),
                                getLightTypeName(LightType.KASA_TP_LINK.ordinal)
                            )
                        )
                        // run returns the flow built here, so onSuccess and launchIn below attach
                        // to this request for the current light.
                        ledRepository.getLightDetailTpLink(request).bindLoading(this).bindError(this)
                    }
                        .onSuccess {
                            val lightState = TpLinkUtils.parseLightState(it)
                            // A non-null msgError means the device answered with an error. That
                            // text then becomes the description, and no retry is scheduled.
                            if (lightState.msgError == null) {
                                showSuccess {
                                    // These fields are updated only when Done is tapped. The
                                    // objects already sit in lights, so finishWithLights returns
                                    // the updated values.
                                    light?.brightness = lightState.brightness.toFloat()
                                    light?.status = if (lightState.onOff == 1) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal
                                    // Hue and saturation from the parsed state are passed to
                                    // hsvToRgb as they are, without scaling.
                                    val color = FloatArray(3).hsvToRgb(lightState.hue.toFloat(), lightState.saturation.toFloat())
                                    light?.color = color
                                    finishWithLights()
                                }
                            } else {
                                showDescription(lightState.msgError)
                            }
                        }.onError {
                        }.launchIn(lifecycleScope)
                }
            }
            else -> {
                connectNewLight()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_connect, container, false)
    }

    /**
     * Called once for each success item in the token response. Only success is handled: no loading
     * or error binding and no onError, so a failed request leaves the dialog unchanged. The token
     * argument is not read here; the address and type name come from the view model.
     */
    fun loadPhilipsHueLights(token: String) {
        connectViewModel.ledRepository.getLightsPhilipsHue(
            connectViewModel.localRepository.getBaseIpAddress(LightType.PHILIPS_HUE.ordinal),
            connectViewModel.getLightTypeName(LightType.PHILIPS_HUE.ordinal)
        ).onSuccess {
            val lights = ArrayList<Light>()
            it.data.forEach { hueData ->
                lights.add(
                    Light(
                        idLight = hueData.id,
                        name = hueData.metadata.name,
                        room = -1,
                        status = if (hueData.status.isTurnOn) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal,
                        color = PHUtilities.colorFromXY(floatArrayOf(hueData.color?.xy?.x ?: 0f, hueData.color?.xy?.y ?: 0f)),
                        brightness = hueData.dimming.brightness,
                        type = LightType.PHILIPS_HUE.ordinal
                    )
                )
            }
            // Replaces any lights passed in the arguments, so the result holds only the Hue lights
            // from this response.
            this.lights = lights
            showSuccess {
                finishWithLights()
            }
        }
            .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed before the first connect: Kasa reads this list, and the brands that go through
        // connectNewLight return it unchanged.
        lights = arguments?.getParcelableArrayList("lights")
        descriptionView = view.findViewById(R.id.tvDescription)
        deviceImage = view.findViewById(R.id.imgDevice)
        doneButton = view.findViewById(R.id.btnDone)
        // The retry timer exists before the first attempt, so a first failure queues a retry.
        countDownTimer = object :
            CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // Retrying reruns the whole brand flow, including the token request and re-reading the
            // arguments.
            override fun onFinish() {
                connectByLightType()
            }
        }
        connectByLightType()
    }

    override fun onDestroyView() {
        // Cancelling and dropping the timer stops a pending onFinish from calling
        // connectByLightType after the views are gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Brands without their own check succeed at once and return the lights from the arguments, or
     * set no result if that list was null.
     */
    private fun connectNewLight() {
        descriptionView.visibility = View.VISIBLE
        showSuccess {
            finishWithLights()
        }
    }

    /**
     * Gives the base fragment connectViewModel, the same instance whose loading and error state
     * the requests above bind to.
     */
    override val viewModel: BaseViewModel get() {
        return connectViewModel
    }
}
