/*
 * Pairs a name with an integer icon value; both properties are mutable.
 */
package com.ralletia.android.ledlight.data.models

data class RoomIcon(var name: String, var icon: Int)
