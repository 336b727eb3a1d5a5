package com.ralletia.android.ledlight.ui.home.add.find

/**
 * Find Device location permission request click.
 *
 */
class FindDevicePermissionClick(private val receiver: FindDeviceFragment) : () -> Unit {

    /**
     * Invoke the click.
     */
    override fun invoke() =
        receiver.permissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
}
