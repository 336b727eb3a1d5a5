/*
 * Carries a kotlinx-serializable issue report in which only platform is required and every other
 * field defaults to null.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportIssueRequest(
    @SerialName("fullName") val name: String? = null,
    val email: String? = null,
    val brand: String? = null,
    val description: String? = null,
    val platform: String,
) {
    override fun toString(): String =
        "ReportIssueRequest(name=$name, email=$email, brand=$brand, description=$description, platform=$platform)"
}
