/*
 * Reads six extras from the launching Intent, passes them to
 * BillingFragment.Companion.newInstance, and adds the new fragment in one transaction during
 * onCreate. Hilt injection from Hilt_BillingActivity has already run by the time super.onCreate
 * returns, because its context-available listener fires inside that call. initViews is left empty
 * here.
 */
package com.ralletia.android.ledlight.ui.billing;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class BillingActivity extends Hilt_BillingActivity {

    static {
        new BillingActivity.Companion();
    }

    public static final class Companion {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A missing string extra comes back as null and is passed on as null. A missing boolean
        // extra defaults to false.
        String event = getIntent().getStringExtra("event");
        String storeCondition = getIntent().getStringExtra("store_condition");
        String brandName = getIntent().getStringExtra("brand_name");
        boolean openFromOnboarding = getIntent().getBooleanExtra("open_from_onboarding", false);
        boolean openFromTutorialOrSplash = getIntent().getBooleanExtra("open_from_tutorial_or_splash", false);
        boolean hasSake = getIntent().getBooleanExtra("has_sake", false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BillingFragment.Companion.getClass();
        // The arguments are not in the order the extras are read: openFromTutorialOrSplash goes
        // third and openFromOnboarding goes last. Keep this order in step with newInstance's
        // parameter list.
        transaction.add(2131361963, BillingFragment.Companion.newInstance(event, storeCondition, openFromTutorialOrSplash, brandName, hasSake, openFromOnboarding), null);
        transaction.commit();
        // Swallows the back press while this screen is shown
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
            }
        });
    }
}
