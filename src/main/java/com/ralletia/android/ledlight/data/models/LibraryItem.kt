/*
 * Plain data holder for a list of Category, without serialization annotations.
 */
package com.ralletia.android.ledlight.data.models

data class LibraryItem (
    val categories : List<Category>
)
