/*
 * Callers depend only on this contract, so a remote config source is plugged in by implementing
 * one fetch and five typed getters.
 */
package com.ralletia.android.ledlight.utils.remote;

import com.ralletia.android.ledlight.data.models.AdmobBannerConfig;
import com.ralletia.android.ledlight.data.models.AdmobInterstitialConfig;
import com.ralletia.android.ledlight.data.models.AdmobInterstitialPaywallConfig;
import com.ralletia.android.ledlight.data.models.PaywallConfig;
import com.ralletia.android.ledlight.data.models.SaleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The remote settings the app reads: a fetch, then the typed ad, paywall and sale configs.
 */
public interface IRemoteConfigApi {
    /**
     * activateFetched is a Kotlin no-argument callback returning Unit; this contract sets no rule
     * on when, or whether, it is invoked.
     */
    void fetchConfig(Function0<Unit> activateFetched);

    /**
     * Each getter returns one typed model; nothing here fixes whether results may be null or
     * depend on a prior fetch.
     */
    AdmobBannerConfig getAdmobBannerConfig();

    AdmobInterstitialConfig getAdmobInterstitialConfig();

    AdmobInterstitialPaywallConfig getAdmobInterstitialPaywallConfig();

    PaywallConfig getPaywallConfig();

    SaleConfig getSaleConfig();
}
