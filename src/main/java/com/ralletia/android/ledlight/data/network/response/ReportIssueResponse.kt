/*
 * Maps a JSON response's status field to a string, or null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReportIssueResponse(
    val status: String?
)
