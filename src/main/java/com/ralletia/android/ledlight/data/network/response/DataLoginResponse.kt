package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

/**
 * The account part of the backend's login and sign-up reply; nothing reads its fields.
 */
@Serializable
class DataLoginResponse
