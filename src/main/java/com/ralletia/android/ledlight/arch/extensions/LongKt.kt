/*
 * Formats this epoch-millisecond timestamp with pattern in the default locale, returning an empty
 * string if formatting throws.
 */
package com.ralletia.android.ledlight.arch.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(pattern: String): String {
  val timestamp = this
  return try {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val date = Date(timestamp)
    sdf.format(date)
  } catch (e: Exception) {
    ""
  }
}
