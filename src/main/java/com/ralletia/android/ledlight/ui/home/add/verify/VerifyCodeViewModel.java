package com.ralletia.android.ledlight.ui.home.add.verify;

import com.ralletia.android.ledlight.arch.extensions.FlowResult;
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request;
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest;
import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse;
import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

/**
 * This view model takes no dependencies. The annotation lets the fragment's factory create it.
 */
@HiltViewModel
public final class VerifyCodeViewModel extends BaseViewModel {

    @Inject
    public VerifyCodeViewModel() {
    }

    /** Second step of the v2 login: the e-mailed code gives the account's user id and token. */
    public Flow<FlowResult<CyncLoginResponse>> loginCyncVersion2(CyncLoginV2Request request) {
        return getLedRepository().loginCyncVersion2(request);
    }

    /** Asks the cloud to e-mail a new code. */
    public Flow<FlowResult<Object>> verifyCodeCyncVersion2(CyncVerifyRequest request) {
        return getLedRepository().verifyCodeCyncVersion2(request);
    }
}
