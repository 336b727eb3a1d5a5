package com.ralletia.android.ledlight.ui.ads

// The paywall interstitial's paid event is logged as an ad impression through
// FirebaseTrackingHelper.trackAdImpression, as the other ad placements log theirs (AdRevenueCallback,
// MultiCallbackHandler); setAdRevenueData was the same event under another name.
