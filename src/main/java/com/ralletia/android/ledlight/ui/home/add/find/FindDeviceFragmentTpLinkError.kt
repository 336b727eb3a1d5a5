/*
 * The body is empty, so a TpLink error passed in has no effect.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

internal fun FindDeviceFragment.onTpLinkError(model: ErrorModel) {
    //TODO возможно обработать ошибку
}
