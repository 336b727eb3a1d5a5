/*
 * Reacts to the consent form closing by passing canRequestAds() to the caller's lambda once
 * consent is settled.
 */
package com.ralletia.android.ledlight.utils

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentDismissListener(
  val consentInformation: ConsentInformation,
  val onConsentStatus: (Any?) -> Unit
): ConsentForm.OnConsentFormDismissedListener {
  override fun onConsentFormDismissed(formError: FormError?) {
    // The lambda runs only when the status is NOT_REQUIRED or OBTAINED; any other status,
    // including one left after a form error, leaves it uncalled.
    consentInformation.let {information ->
      if (
        information.consentStatus ==
        ConsentInformation.ConsentStatus.NOT_REQUIRED || information.consentStatus ==
        ConsentInformation.ConsentStatus.OBTAINED
      ) {
        onConsentStatus.invoke(information.canRequestAds())
      }
    }
  }
}
