/*
 * View model for the splash screen. It adds no fields, and Hilt builds it through the @Inject
 * no-argument constructor.
 */
package com.ralletia.android.ledlight.ui.splash;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SplashViewModel extends BaseViewModel {

    @Inject
    public SplashViewModel() {
    }
}
