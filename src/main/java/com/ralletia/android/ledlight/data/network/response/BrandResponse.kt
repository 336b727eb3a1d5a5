/*
 * Serializable wrapper whose nullable data field holds the decoded list of Brand.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.Brand
import kotlinx.serialization.Serializable

@Serializable
data class BrandResponse(
    val data: List<Brand>?
)
