/*
 * Holds the app-wide device list and current selection, and wraps the home SDK calls that load a
 * device's state and find or create the home. loadDeviceState reads a device bean and its schema
 * from the SDK's data instance, reports status and brightness through onResult, and stores a fresh
 * device in devices. selectDevice then picks from that list by id, so a device must be loaded
 * before it can be selected. queryHomeList reuses the home with a fixed name or creates it, using
 * the most accurate last-known location.
 */
package com.ralletia.android.ledlight.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.TuyaLightDevice
import com.calverex.smart.android.device.enums.DataTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import java.util.Objects

object TuyaUtils {
  var devices = ArrayList<TuyaLightDevice>()
  /**
   * Left unchanged when selectDevice finds no match, so it may still hold an earlier device or be
   * null.
   */
  var currentDevice: TuyaLightDevice? = null
  var mLocationManager: LocationManager? = null
  
  /**
   * Scans in list order and stops at the first device whose id matches.
   */
  fun selectDevice(id: String) {
    devices.forEach { v ->
      if ((id == v.deviceId)) {
        currentDevice = v
        Objects.toString(currentDevice)
        return
      }
    }
  }
  
  /**
   * onResult runs once, after the last schema entry. It never runs when the schema is null or
   * empty. Each call stores a new device in devices, replacing any entry with the same id.
   */
  fun loadDeviceState(deviceId: String?, onResult: (Int, Float, Int) -> Unit) {
    val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)

    // These defaults are what gets reported when no bool or value point applies: OFF, brightness
    // 0f, and colour -1, which no branch changes.
    var status = LIGHT_STATUS.OFF.ordinal
    var progress = 0f
    val colour = -1

    val schema = ThingHomeSdk.getDataInstance().getSchema(deviceId)

    schema?.let {
      var dpLists = schema.values.size
      var map = LinkedHashMap<String, String>()
      var cnt = 0
      // The new device starts from the bean's current dps; with no bean it keeps its default dps,
      // and a null deviceId gives it an empty id.
      val device = TuyaLightDevice().apply {
        this.deviceId = deviceId ?: ""
        deviceBean?.let {
          dps = deviceBean.getDps()
        }
      }
        schema.values.forEach {

          var value = deviceBean?.dps?.get(it.id)
          Objects.toString(deviceBean?.getDps())

          var icon = it.iconname
          var codeMap = device.codeMap

          // Some devices report the switch under a different code; store it under the common one
          if ("led_switch" == it.code) {
            // The schema entry itself is changed, not only the map key.
            it.code = "switch_led"
          }
          // codeMap maps each code to its id, and a later entry with the same code overwrites an
          // earlier one: led_switch with id 1 followed by switch_led with id 20 leaves switch_led
          // -> 20.
          map.put(it.code, it.id)

          // Only OBJ-typed points feed the reported state; other points are only recorded in
          // codeMap.
          if (it.type == DataTypeEnum.OBJ.getType()) {
            var schemaType = it.schemaType
            if (schemaType != null) {
              when (schemaType) {
                "string" -> {
                }
                "bool" -> {
                  (value as? Boolean)?.let { checked ->
                    var boolOption = if (checked) LIGHT_STATUS.ON else LIGHT_STATUS.OFF
                    // With several bool points, each one overwrites status, so the last in schema
                    // order wins.
                    status = boolOption.ordinal
                  }
                }
                "enum" -> {
                  Objects.toString(value)
                }
                "value" -> {
                  // Non-numeric or non-positive values keep the previous progress: 0 leaves it at
                  // 0f, while 255 gives 255f.
                  if (value is Number && value.toDouble() > 0)
                    progress = value.toFloat()
                }
              }
            }
          }
          cnt += 1

          // Report the collected state once, after the last data point
          if (cnt == schema.values.size) {
            // This runs inside the loop, so onResult fires before codeMap and devices are updated
            // below.
            onResult.invoke(status, progress, colour)
          }
      }

      device.codeMap = map
      devices.removeAll { old -> old.deviceId == device.deviceId }
      devices.add(device)
      
    }
  }
  
  fun queryHomeList(context: Context, onResult: (Long) -> Unit) {
    mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    var location: Location? = null
    val providers: List<String> = mLocationManager!!.getProviders(true)
    var bestLocation: Location? = null

    // Keeps the last-known fix with the smallest accuracy radius among enabled providers;
    // providers without a fix are skipped, and bestLocation stays null if none has one.
    for (provider in providers) {
      location = mLocationManager!!.getLastKnownLocation(provider)
      if (location == null) {
        continue
      }
      if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) bestLocation = location
    }

    // Country code from the current configuration locale; it may be null and is passed to
    // createHome unchanged.
    val country = context.resources?.configuration?.locale?.country
    ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
      override fun onSuccess(homeBeans: List<HomeBean>?) {
        homeBeans?.size
        // The first home whose name equals the fixed name is reused, and later homes with that
        // name are ignored.
        var targetHomeBean = homeBeans?.firstOrNull {it.name == "LEDRemote-YourHome"}

        targetHomeBean?.let {
          var homeId = targetHomeBean.homeId
          onResult.invoke(homeId)
        } ?: run {
          // With no matching home, one is created under the same name; with no location, fixed
          // fallback longitude and latitude values are used.
          ThingHomeSdk.getHomeManagerInstance().createHome("LEDRemote-YourHome", bestLocation?.longitude ?: 108.0, bestLocation?.latitude ?: 16.06,
            country, arrayListOf(), object : IThingHomeResultCallback {
              // A failed creation never reaches onResult, so the caller gets no callback.
              override fun onError(
                errorCode: String?,
                errorMsg: String?
              ) {}
              
              override fun onSuccess(bean: HomeBean?) {
                // A null bean reports home id 0L to the caller.
                val homeId = bean?.homeId ?: 0L
                onResult.invoke(homeId)
              }
            })
        }
      }
      
      // A failed query also leaves onResult uncalled.
      override fun onError(errorCode: String?, error: String?) {
        
      }
    })
  }
}
