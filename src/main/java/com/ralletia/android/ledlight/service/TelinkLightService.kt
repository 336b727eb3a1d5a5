/*
 * Binds clients to the Telink LightService through the mBinder it inherits, adding no behaviour
 * beyond the superclass setup.
 */
package com.ralletia.android.ledlight.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.telink.bluetooth.light.LightService

class TelinkLightService : LightService() {
    override fun onBind(intent: Intent): IBinder? = mBinder

    inner class LocalBinder : Binder()

    override fun onCreate() {
        super.onCreate()
    }

    companion object
}
