/*
 * An empty view model that Hilt constructs through its injected no-argument constructor; any
 * behaviour comes from BaseViewModel.
 */
package com.ralletia.android.ledlight.ui.customize;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SelectLightViewModel extends BaseViewModel {

    @Inject
    public SelectLightViewModel() {

    }

}
