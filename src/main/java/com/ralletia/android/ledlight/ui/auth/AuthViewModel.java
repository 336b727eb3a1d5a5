/*
 * The @Inject constructor takes no dependencies, so Hilt can build this view model directly; it
 * adds nothing to BaseViewModel.
 */
package com.ralletia.android.ledlight.ui.auth;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class AuthViewModel extends BaseViewModel {

    @Inject
    public AuthViewModel() {
    }

}
