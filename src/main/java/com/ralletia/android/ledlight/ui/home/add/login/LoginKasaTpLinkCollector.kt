/*
 * Saves the Kasa TP-Link login token as that light type's setting, then opens device search with
 * the same token.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.TpLinkLoginResponse

internal suspend fun LoginLightFragment.handleLoginKasaTpLink(response: TpLinkLoginResponse) {
    viewModel.saveSetting(LightType.KASA_TP_LINK.ordinal, response.result.token)
    openFindDevice(0, response.result.token)
}
