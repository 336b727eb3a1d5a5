package com.ralletia.android.ledlight.utils.tracking.appsflyer

/**
 * The AppsFlyer side of the app's event tracking.
 */
interface TrackingAppsFlyerService
