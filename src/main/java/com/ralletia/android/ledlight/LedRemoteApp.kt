/*
 * The application class starts the third-party SDKs once per process and owns the single shared
 * MQTT client. onCreate records startTime, then sets up Firebase, ThingHomeSdk, AppsFlyer,
 * purchase observation and ad revenue in sequence. sengledMqttConnect must run before publish,
 * because publish does nothing while mqttClient is null. ConnectListener reads mqttClient back
 * from this object when it retries.
 */
package com.ralletia.android.ledlight

import android.app.Activity
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.network.request.SengledMsg
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.telink.TelinkApplication

import dagger.hilt.android.HiltAndroidApp

import info.mqtt.android.service.MqttAndroidClient

import java.util.ArrayList

import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * The annotation argument makes TelinkApplication the base class beneath Hilt_LedRemoteApp.
 */
@HiltAndroidApp(TelinkApplication::class)
class LedRemoteApp : Hilt_LedRemoteApp() {
    companion object {
        // 自定义静态变量stateFlag
        @JvmField
        val stateFlag: Int = 0
    }
    
    var pendingItems: ArrayList<Light> = arrayListOf<Light>()
    var currentActivity: Activity? = null
    var mqttClient: MqttAndroidClient? = null
    var startTime: Long = 0

    override fun onCreate() {
        super.onCreate()
        // Wall-clock milliseconds captured before any SDK setup, so it marks process start.
        startTime = System.currentTimeMillis()
        FirebaseApp.initializeApp(this)

        // 初始化涂鸦 IoT SDK
        ThingHomeSdk.init(this)
        ThingHomeSdk.setDebugMode(false)

        // 初始化 AppsFlyer
        AppsFlyerLib.getInstance().let { af ->
            af.init("YOUR_APPSFLYER_DEV_KEY", null, this)
            af.start(this)
            af.setDebugLog(false)
            af.start(applicationContext, "YOUR_APPSFLYER_DEV_KEY", AppsFlyerInitListener())
        }

        // 初始化 AppsFlyer 应用内购买核对客户端
        PurchaseClient.Builder(applicationContext, Store.GOOGLE)
            .logSubscriptions(true)
            .autoLogInApps(true)
            .setSandbox(false)
            .setSubscriptionValidationResultListener(SubscriptionValidationListener())
            .setInAppValidationResultListener(InAppValidationListener())
            .build()
            .startObservingTransactions()
        // 初始化AppsFlyerAdRevenue
        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(this).build()
        )
    }

    /**
     * Sends a SengledMsg as JSON on "wifielement/<id>/update", e.g. id "abc" gives topic
     * "wifielement/abc/update". The time field is always the fixed 3000, not a clock value.
     */
    fun publish(id: String, type: String, value: String, onSuccess: () -> Unit = {}) {
        val topic = "wifielement/$id/update"
        // Gson turns the SengledMsg fields into the JSON string whose bytes become the MQTT
        // payload.
        val payload = Gson().toJson(
            SengledMsg(
                dn = id,
                type = type,
                value = value,
                time = 3000
            )
        )
        try {
            val message = MqttMessage()
            message.setPayload(payload.toByteArray())
            // QoS 1 gives at-least-once delivery, so a device may receive a duplicate. The message
            // is not retained, so later subscribers never see it.
            message.qos = 1
            message.isRetained = false
            // With no client, the message is dropped and onSuccess never runs. Otherwise
            // PublishListener calls onSuccess once the broker acknowledges.
            mqttClient?.let { p -> p.publish(topic, message, null, PublishListener(payload, topic, onSuccess)) }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun sengledMqttConnect(
        serverURI: String,
        clientId: String,
        context: Context,
        onConnected: () -> Unit = {}
    ) {
        // The old client is torn down before it is replaced. A disconnect error is only printed,
        // so unregisterResources and close still run on it.
        mqttClient?.let { old ->
            try {
                old.disconnect()
            } catch (e: MqttException) {
                e.printStackTrace()
            }
            old.unregisterResources()
            old.close()
        }
        // Using the application context keeps the client from holding a reference to an Activity.
        mqttClient = MqttAndroidClient(context.applicationContext, serverURI, clientId)
        mqttClient?.setCallback(SengledMqttCallback())
        try {
            val options = MqttConnectOptions()
            // （可选：按需设置 options 的值）
            options.keepAliveInterval = 30
            // connect returns at once. ConnectListener later runs onConnected, or keeps retrying
            // with the same callback.
            mqttClient?.connect(options, null, ConnectListener(this, onConnected))
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

}
