/*
 * Hilt view model that declares no fields of its own. Its empty @Inject constructor is what lets
 * MainViewModel_Factory create it.
 */
package com.ralletia.android.ledlight.ui.main;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class MainViewModel extends BaseViewModel {

    @Inject
    public MainViewModel() {
    }
}
