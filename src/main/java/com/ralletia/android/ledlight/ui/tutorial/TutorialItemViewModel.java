/*
 * View model for each tutorial item. It adds no fields, and its @Inject no-argument constructor
 * lets Hilt create it.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class TutorialItemViewModel extends BaseViewModel {

    @Inject
    public TutorialItemViewModel() {
    }
}
