/*
 * Hilt view model with an empty injected constructor. It serves brand lookups by passing a connect
 * type straight to the repository that BaseViewModel returns.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import com.ralletia.android.ledlight.arch.extensions.FlowResult;
import com.ralletia.android.ledlight.data.network.response.BrandResponse;
import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

@HiltViewModel
public final class SelectBrandViewModel extends BaseViewModel {
    @Inject
    public SelectBrandViewModel() {

    }

    /** The backend's brands of one connect type (a ConnectType's type string). */
    public Flow<FlowResult<BrandResponse>> getBrands(String connectType) {
        // Returns the repository's flow with no mapping or caching; whatever connectType arrives,
        // null or empty included, is passed on unchanged.
        return getLedRepository().getBrands(connectType);
    }
}
