/*
 * Private lambda class whose invoke does nothing, so it can serve as an empty callback.
 */
package com.ralletia.android.ledlight.utils

private class ShowDialogConfirmDefault : () -> Unit {
  override fun invoke() {}
}
