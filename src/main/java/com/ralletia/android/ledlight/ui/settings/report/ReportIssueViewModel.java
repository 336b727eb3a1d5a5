/*
 * View model with no state, built by Hilt through its empty @Inject constructor.
 */
package com.ralletia.android.ledlight.ui.settings.report;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class ReportIssueViewModel extends BaseViewModel {
    @Inject
    public ReportIssueViewModel() {
    }
}
