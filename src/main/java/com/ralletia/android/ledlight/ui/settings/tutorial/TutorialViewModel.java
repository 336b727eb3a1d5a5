/*
 * View model with no state, built by Hilt through its empty @Inject constructor.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class TutorialViewModel extends BaseViewModel {
    @Inject
    public TutorialViewModel() {
    }
}
