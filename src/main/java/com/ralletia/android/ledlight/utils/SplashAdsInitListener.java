/*
 * Callback for ads SDK initialization. With the ConfigManager and LocalRepository given at
 * construction, it creates an AppOpenManager for the application and asks the shared
 * InterstitialAds instance to fetch the "Splash" placement.
 */
package com.ralletia.android.ledlight.utils;

import android.app.Application;

import com.ralletia.android.ledlight.LedRemoteApp;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.ui.ads.AppOpenManager;
import com.ralletia.android.ledlight.ui.ads.InterstitialAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashAdsInitListener implements OnInitializationCompleteListener {
    public final ConfigManager configManager;
    public final LocalRepository localRepository;

    // Once the ads SDK is ready: set up app-open ads and load the splash interstitial
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Relies on configManager still returning an activity when the callback fires; a null
        // activity would throw here.
        Application application = this.configManager.getActivity().getApplication();
        // The instanceof check passes null instead of failing when the Application is not a
        // LedRemoteApp; the new manager is not kept here.
        new AppOpenManager(application instanceof LedRemoteApp ? (LedRemoteApp) application : null);
        InterstitialAds ads = InterstitialAds.Companion.getInstance(this.configManager.getActivity());
        // The fetch is skipped when getInstance returns no InterstitialAds instance.
        if (ads != null) {
            ads.fetchAds("Splash", this.localRepository);
        }
    }

    public SplashAdsInitListener(ConfigManager configManager, LocalRepository localRepository) {
        this.configManager = configManager;
        this.localRepository = localRepository;
    }
}
