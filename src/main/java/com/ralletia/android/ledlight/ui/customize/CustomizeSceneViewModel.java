/*
 * View model with no fields of its own, created by Hilt through its @Inject constructor. Its
 * inherited BaseViewModel fields are set afterwards.
 */
package com.ralletia.android.ledlight.ui.customize;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class CustomizeSceneViewModel extends BaseViewModel {

    @Inject
    public CustomizeSceneViewModel() {
    }
}
