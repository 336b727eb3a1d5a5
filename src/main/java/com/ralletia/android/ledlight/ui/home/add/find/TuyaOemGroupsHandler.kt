/*
 * Fetches the devices of every group in a Tuya OEM group response and passes each successful
 * result to a handler for that group, with one request per group and each flow collected in the
 * fragment's lifecycleScope.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse
import com.ralletia.android.ledlight.utils.OEMAction
import com.ralletia.android.ledlight.utils.TuyaOEMUtils
import kotlinx.coroutines.flow.launchIn

internal suspend fun FindDeviceFragment.handleTuyaOemGroups(groupResponse: TuyaOEMGroupResponse, lightType: LightType) {
    // A null result list launches no requests.
    groupResponse.result?.forEach { group ->
        viewModel.fetchTuyaOemDeviceGroup(
            TuyaOEMUtils.sidGidUrl(
                OEMAction.GET_DEVICE,
                lightType.name, accessToken, group.groupId.toString()
            )
        )
            .onSuccess {
                // tuyaOemDeviceResult(group) returns a function, which is then called with the
                // fetched result.
                tuyaOemDeviceResult(group)(it)
            }
            .onError { }
            .launchIn(lifecycleScope)
    }
}
