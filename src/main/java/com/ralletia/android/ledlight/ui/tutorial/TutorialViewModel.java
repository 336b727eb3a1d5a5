/*
 * View model for the tutorial screen. It adds no fields of its own, and Hilt builds it through the
 * @Inject no-argument constructor.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class TutorialViewModel extends BaseViewModel {

    @Inject
    public TutorialViewModel() {
    }
}
