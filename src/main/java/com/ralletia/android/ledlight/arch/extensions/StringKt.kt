/*
 * Standalone helpers with no shared state, used for looking up a country code in a string-array
 * resource, checking email addresses, hashing text to MD5 hex, and mapping a stored brand name to
 * a LightType. None depends on another's call order; findLightType falls back to TUYA for any name
 * it does not recognise, null included.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.content.res.Resources
import android.util.Patterns
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Scans the country_codes array in order and returns the first entry that contains name, minus its
 * last three characters, e.g. a 10-character entry yields its first 7; an empty name matches the
 * first entry, and no match gives an empty string.
 */
fun Resources.findCountryCode(name: String): String {
    val countries = getStringArray(R.array.country_codes)
    countries.forEach {
        if (it.contains(name).not())
            // Acts as continue, moving on to the next entry.
            return@forEach

        return it.substring(0, it.length - 3)
    }
    return ""
}

/**
 * Empty strings are rejected up front; otherwise the whole string, not just part of it, must match
 * Android's email pattern.
 */
fun String.isValidEmail(): Boolean =
    isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.md5(): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8, so the digest depends on that encoding.
        val array = md.digest(toByteArray())
        val sb = StringBuilder()
        for (i in array.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"), and the loop
            // pads single digits, so 0x0A becomes "0a" and the result is always 32 lowercase hex
            // characters.
            var str = Integer.toHexString(array[i].toInt() and 0xFF)
            while (str.length < 2) {
                str = "0${str}"
            }
            sb.append(str)
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        // An empty string is returned when MD5 is unavailable; a real digest is never empty.
        return ""
    }
}

fun findLightType(name: String?): LightType {
    // Compares against each type's title, and for CYNC, PHILIPS_HUE, BLEDOM, KS03, QHM and DMRRBA
    // also against its tmp alias; the first matching branch wins.
    return when (name) {
        LightType.WIZ.title -> LightType.WIZ
        LightType.CYNC.title, LightType.CYNC.tmp -> LightType.CYNC
        LightType.FEIT.title -> LightType.FEIT
        LightType.MERKURY.title -> LightType.MERKURY
        LightType.GEENI.title -> LightType.GEENI
        LightType.NANOLEAF.title -> LightType.NANOLEAF
        LightType.LIFX.title -> LightType.LIFX
        LightType.SENGLED.title -> LightType.SENGLED
        LightType.CREE.title -> LightType.CREE
        LightType.PHILIPS_HUE.title, LightType.PHILIPS_HUE.tmp -> LightType.PHILIPS_HUE
        LightType.KASA_TP_LINK.title -> LightType.KASA_TP_LINK
        LightType.DAYBETTER.title -> LightType.DAYBETTER
        LightType.APOLLO.title -> LightType.APOLLO
        LightType.MONSTER.title -> LightType.MONSTER
        LightType.WYZE.title -> LightType.WYZE
        LightType.TENMIRO.title -> LightType.TENMIRO
        LightType.LUMIN.title -> LightType.LUMIN
        LightType.GOSUND.title -> LightType.GOSUND
        LightType.TZUMI.title -> LightType.TZUMI
        LightType.ILINK.title -> LightType.ILINK
        LightType.LOTUS.title -> LightType.LOTUS
        LightType.YEELIGHT.title -> LightType.YEELIGHT
        LightType.MAGICLIGHT.title -> LightType.MAGICLIGHT
        LightType.SYLVANIA.title -> LightType.SYLVANIA
        LightType.GUSODOR.title -> LightType.GUSODOR
        LightType.ROMALL.title -> LightType.ROMALL
        LightType.HYRION.title -> LightType.HYRION
        LightType.ASAHOME.title -> LightType.ASAHOME
        LightType.TUYA.title -> LightType.TUYA
        LightType.VIBE.title -> LightType.VIBE
        LightType.VIRAL_LIGHTS.title -> LightType.VIRAL_LIGHTS
        LightType.AURA.title -> LightType.AURA
        LightType.TREATLIFE.title -> LightType.TREATLIFE
        LightType.MICOMLAN.title -> LightType.MICOMLAN
        LightType.ILLUMI.title -> LightType.ILLUMI
        LightType.ELK_LIGHTING.title -> LightType.ELK_LIGHTING
        LightType.TJOY.title -> LightType.TJOY
        LightType.QZYL.title -> LightType.QZYL
        LightType.BYTECH_LED.title -> LightType.BYTECH_LED
        LightType.USTELLAR.title -> LightType.USTELLAR
        LightType.LEPRO.title -> LightType.LEPRO
        LightType.ZAVJYET.title -> LightType.ZAVJYET
        LightType.MODI.title -> LightType.MODI
        LightType.TEXSENS.title -> LightType.TEXSENS
        LightType.INTERTEK.title -> LightType.INTERTEK
        LightType.TASMOR.title -> LightType.TASMOR
        LightType.ENERGY_STAR.title -> LightType.ENERGY_STAR
        LightType.JERYYEN.title -> LightType.JERYYEN
        LightType.IDEC.title -> LightType.IDEC
        LightType.LEELEBERD.title -> LightType.LEELEBERD
        LightType.OTHERS.title -> LightType.OTHERS
        LightType.BLEDOM.title, LightType.BLEDOM.tmp -> LightType.BLEDOM
        LightType.KS03.title, LightType.KS03.tmp -> LightType.KS03
        LightType.QHM.title, LightType.QHM.tmp -> LightType.QHM
        LightType.DMRRBA.title, LightType.DMRRBA.tmp -> LightType.DMRRBA
        // Unmatched names fall back to Tuya
        else -> LightType.TUYA
    }
}
