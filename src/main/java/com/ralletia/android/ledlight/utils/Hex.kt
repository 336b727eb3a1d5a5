package com.ralletia.android.ledlight.utils

/**
 * "0A1B" -> [0x0A, 0x1B]; the frames the BLE strips take are built as hex text.
 */
fun String.hexToBytes(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

/** Two hex digits at least, zero padded: 7 -> "07", 2024 -> "7E8". */
fun Int.intToHex(): String = String.format("%02X", this)
