package com.ralletia.android.ledlight.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Location permission gate (Wi-Fi and Bluetooth scans need it).
 */
object PermissionUtils {

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasLocationPermission(context: Context): Boolean = locationPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Runs onGranted when location is granted, otherwise asks the user for it. */
    fun runWithLocationPermission(activity: Activity, onGranted: () -> Unit) {
        if (hasLocationPermission(activity)) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, REQUEST_LOCATION)
        }
    }

    /** Runs onGranted when location is granted, otherwise onDenied (which asks for it). */
    fun runWithLocationPermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (hasLocationPermission(context)) onGranted() else onDenied()
    }

    private const val REQUEST_LOCATION = 1001
}
