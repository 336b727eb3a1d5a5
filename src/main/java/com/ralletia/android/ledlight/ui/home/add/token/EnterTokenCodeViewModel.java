/*
 * Hilt-injectable view model with an empty constructor that adds nothing to BaseViewModel.
 */
package com.ralletia.android.ledlight.ui.home.add.token;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class EnterTokenCodeViewModel extends BaseViewModel {
    @Inject
    public EnterTokenCodeViewModel() {
    }
}
