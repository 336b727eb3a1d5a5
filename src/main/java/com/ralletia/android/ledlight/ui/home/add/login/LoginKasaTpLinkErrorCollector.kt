/*
 * Receives a Kasa TP-Link login error and leaves the screen unchanged.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.error.ErrorModel

internal suspend fun LoginLightFragment.handleKasaTpLinkError(model: ErrorModel) {

}
