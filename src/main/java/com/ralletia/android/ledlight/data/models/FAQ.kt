/*
 * Holds one question and its answer text, both non-null strings.
 */
package com.ralletia.android.ledlight.data.models

data class FAQ(
    val question: String,
    val answer: String
)
