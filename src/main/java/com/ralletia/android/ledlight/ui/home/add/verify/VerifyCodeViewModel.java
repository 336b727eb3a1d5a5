package com.ralletia.android.ledlight.ui.home.add.verify;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * This view model takes no dependencies. The annotation lets the fragment's factory create it.
 */
@HiltViewModel
public final class VerifyCodeViewModel extends BaseViewModel {

    @Inject
    public VerifyCodeViewModel() {
    }
}
