package com.ralletia.android.ledlight.ui.home.add.select;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Hilt view model with no constructor dependencies, so Hilt can build it without bindings.
 */
@HiltViewModel
public final class SelectBrandViewModel extends BaseViewModel {
    @Inject
    public SelectBrandViewModel() {

    }
}
