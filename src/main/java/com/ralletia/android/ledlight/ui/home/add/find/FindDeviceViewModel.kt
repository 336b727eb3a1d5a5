/*
 * A view model provided by Hilt that exposes the inherited ledRepository's TuyaOEM device-group
 * request to the screen as a Flow.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class FindDeviceViewModel @Inject constructor() : BaseViewModel() {

    fun fetchTuyaOemDeviceGroup(url: String): Flow<FlowResult<TuyaOEMGroupResponse>> = ledRepository.run {
        // Inside run, this is ledRepository, so the view model is named explicitly for both bind
        // calls.
        getTuyaOEMDeviceGroup(url).bindLoading(this@FindDeviceViewModel).bindError(this@FindDeviceViewModel)
    }

}
