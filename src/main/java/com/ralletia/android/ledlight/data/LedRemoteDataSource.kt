package com.ralletia.android.ledlight.data

import com.ralletia.android.ledlight.arch.extensions.toApiErrorOrUnknown
import com.ralletia.android.ledlight.data.network.Api

class LedRemoteDataSource(private val api: Api) {

    /**
     * Succeeds only with a non-null body; every other response, including an empty success, throws
     * as an API error.
     */
    suspend fun getTuyaOEMDevice(): List<OEMResults> {
        val response = api.getTuyaOemResults(null)

        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        }

        throw response.toApiErrorOrUnknown()
    }
}
