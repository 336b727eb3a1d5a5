/*
 * Wraps several WyzeParam entries into one serializable body under the key "list".
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class WyzeParamList(val list: List<WyzeParam>)
