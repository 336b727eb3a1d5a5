/*
 * Lazily creates and caches the system NsdManager and one NsdServiceBrowser, so every user of the
 * enum singleton shares them.
 */
package com.calverex.sdk.matter.discover;

import android.content.Context;
import android.net.nsd.NsdManager;

import androidx.core.content.ContextCompat;

import com.calverex.sdk.matterlib.NsdServiceBrowser;
import com.calverex.smart.android.base.ThingSmartSdk;

public enum NsdManagerInstance {
    INSTANCE;
    private static final String TAG = "thing_matter NsdManagerInstance";

    private NsdManager nsdManager;
    private NsdServiceBrowser serviceBrowser;

    public NsdManager getNsdManager(Context context) {
        if (nsdManager == null) {
            // The lookup always uses the application context, not the context passed in.
            nsdManager = ContextCompat.getSystemService(ThingSmartSdk.getApplication(), NsdManager.class);
        }
        return nsdManager;
    }

    public NsdServiceBrowser getNsdManagerServiceBrowser(Context context) {
        if (serviceBrowser == null) {
            // The browser is built from the first context passed in; contexts passed in later
            // calls are ignored.
            serviceBrowser = new NsdServiceBrowser(context);
        }

        return serviceBrowser;
    }
}
