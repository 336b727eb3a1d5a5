/*
 * An empty ViewModel that Hilt manages. Its no-argument injectable constructor lets Hilt create
 * it, and any behaviour comes from BaseViewModel.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class ConnectDeviceViewModel extends BaseViewModel {
    @Inject
    public ConnectDeviceViewModel() {
    }
}
