/*
 * Callback passed to a UMP consent form, which runs when that form is dismissed and receives a
 * FormError describing the outcome. Its body only reads SettingFragment's companion object.
 */
package com.ralletia.android.ledlight.ui.settings;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // Accessing the companion object initializes SettingFragment's class if it has not been
        // initialized yet.
        SettingFragment.Companion companion = SettingFragment.Companion;
    }
}
