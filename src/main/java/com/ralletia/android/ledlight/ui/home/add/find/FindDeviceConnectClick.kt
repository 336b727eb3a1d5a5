/*
 * When the connect button is clicked, this turns each selected discovered row into a Light and
 * opens a connect dialog with the results. For each selected row it first stores the row's IP
 * address in shared preferences. It then builds the light from one of the fragment's device lists,
 * chosen by the fragment's brand. The lights and the brand's type ordinal go into the arguments of
 * a ConnectDeviceDialogFragment, which is added with a slide-in animation. This happens only when
 * the parent fragment is a BaseConnectLightDialogFragment.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import android.os.Bundle
import android.view.View

import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.findLightType
import com.ralletia.android.ledlight.arch.extensions.lifxToLight
import com.ralletia.android.ledlight.arch.extensions.sengledToLight
import com.ralletia.android.ledlight.arch.extensions.tpLinkToLight
import com.ralletia.android.ledlight.arch.extensions.wizToLight
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment

/**
 * Connect to lights.
 *
 */
class FindDeviceConnectClick(private val fragment: FindDeviceFragment) : (View) -> Unit {

    /**
     * Invoke the connection.
     *
     * @param view - [View].
     */
    override fun invoke(view: View): Unit = with(fragment) {
        // This is the same fragment that with(fragment) made the receiver.
        val findDeviceFragment = fragment

        // create the light list
        val light = arrayListOf<Light>()

        // The LIFX and Sengled branches below pick from ledDevices and connectedDevices by the
        // row's position in devices, which they fill in the same order.
        devices.filter { it.isSelected }.forEach { discovery ->
            val index = devices.indexOfFirst { it === discovery }
            // apply makes the view model the receiver, which gives access to its localRepository.
            findDeviceFragment.findDeviceViewModel.apply {
                // store the device address as the base address of its brand
                val editor = localRepository.sharedPreferences.edit()
                // The key depends on the fragment's brand, not on the row, so every selected row
                // writes under the same key.
                editor.putString(
                    when (findLightType(findDeviceFragment.brandName)) {
                        LightType.PHILIPS_HUE -> "base_ip_address_philips_hue"
                        LightType.NANOLEAF -> "base_ip_address_nanoleaf"
                        LightType.WIZ -> "base_ip_address_wiz"
                        else -> ""
                    },
                    discovery.IPAddress
                )
                // commit writes synchronously and runs once per selected row. If three rows are
                // selected, the third row's address is the one that remains.
                editor.commit()
            }

            // The brand comes from brandName, so all selected rows take the same branch.
            // PHILIPS_HUE and NANOLEAF fall to else, so for them only the address is stored.
            when (findLightType(findDeviceFragment.brandName)) {
                LightType.LIFX -> {
                    // accessToken is read from the fragment through the with receiver, and it is
                    // saved again for each selected LIFX row.
                    findDeviceFragment.findDeviceViewModel.saveSetting(LightType.LIFX.ordinal, accessToken)
                    // If the third row is selected, index is 2 and the light comes from
                    // ledDevices[2].
                    light.add(findDeviceFragment.ledDevices[index].lifxToLight())
                }
                LightType.WIZ -> {
                    // Uses the fragment's wizLight rather than the selected discovery, added only
                    // once; skipped when null.
                    val wizLight = findDeviceFragment.wizLight
                    // If two WiZ rows are selected, the result is still a single light.
                    wizLight?.wizToLight()?.let { if (light.isEmpty()) light.add(it) }
                }
                LightType.KASA_TP_LINK -> {
                    // The first device whose deviceName or alias equals the row's model is used;
                    // if none matches, the row adds nothing.
                    val tpLink = findDeviceFragment.foundDevices.find {
                        it.deviceName == discovery.model || it.alias == discovery.model
                    }
                    tpLink?.tpLinkToLight()?.let { light.add(it) }
                }
                LightType.SENGLED -> {
                    val device = findDeviceFragment.connectedDevices[index]
                    light.add(device.sengledToLight())
                }
                LightType.BLEDOM,
                LightType.KS03, LightType.QHM, LightType.DMRRBA, LightType.CYNC,
                LightType.SYLVANIA, LightType.WYZE, LightType.YEELIGHT -> {
                    // The first selected device whose name, idLight or mac equals the row's model
                    // is used; if none matches, the row is skipped.
                    val ble = findDeviceFragment.selectedDevices.find {
                        it.name == discovery.model ||
                                it.idLight == discovery.model ||
                                it.mac == discovery.model
                    }

                    ble?.let {
                        // Missing fields fall back to empty strings or zero; color and
                        // room are set to -1.
                        light.add(
                                    Light(
                                    idLight = it.idLight ?: "",
                                    name = it.name ?: "",
                                    room = -1,
                                    color = -1,
                                    status = if (it.state) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal,
                                    brightness = (it.brightness ?: 0).toFloat(),
                                    type = it.type.ordinal,
                                    mac = it.mac ?: "",
                                    accessKey = it.accessKey ?: 0,
                                    deviceId = it.deviceId ?: 0
                                )
                            )
                    }
                }
                else -> {}
            }
        }

        (findDeviceFragment.parentFragment as? BaseConnectLightDialogFragment)
            ?.addChildFragment(
                ConnectDeviceDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("light_type", findLightType(findDeviceFragment.brandName).ordinal)
                        // The list may be empty when no branch produced a light, and the dialog is
                        // opened anyway.
                        putParcelableArrayList("lights", light)
                    }
                },
                t = ConnectDialogAnimation
            )
    }
}
