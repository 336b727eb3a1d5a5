package com.ralletia.android.ledlight.ui.home.add.tutorial;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Has no dependencies. The inject constructor lets Hilt build it with no arguments.
 */
@HiltViewModel
public final class LightTutorialViewModel extends BaseViewModel {

    @Inject
    public LightTutorialViewModel() {
        super();
    }
}
