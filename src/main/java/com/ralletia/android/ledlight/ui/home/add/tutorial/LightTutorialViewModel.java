/*
 * View model for the tutorial screen that exposes one brand's tutorial as a flow of results from
 * the inherited LED repository, with no state of its own.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial;

import com.ralletia.android.ledlight.arch.extensions.FlowResult;
import com.ralletia.android.ledlight.data.network.response.TutorialByBrandResponse;
import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

@HiltViewModel
public final class LightTutorialViewModel extends BaseViewModel {

    @Inject
    public LightTutorialViewModel() {
        super();
    }

    /** The set-up steps of one brand, from the backend's tutorials by brand. */
    public Flow<FlowResult<TutorialByBrandResponse>> loadTutorial(String brandId) {
        // brandId is passed on as given, with no check here.
        return getLedRepository().getTutorialDetailByBrand(brandId);
    }
}
