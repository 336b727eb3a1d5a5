/*
 * Unchecked exception holding an integer code, optional error body and message, each defaulted.
 */
package com.ralletia.android.ledlight.data.error

data class RepositoryException(
    val code: Int = 0,
    val errorBody: String? = null,
    val msg: String? = null,
) : RuntimeException()
