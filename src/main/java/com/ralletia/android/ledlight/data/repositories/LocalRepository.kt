/*
 * Keeps local app state in two stores: SharedPreferences holds per-light-type tokens, bridge IP
 * addresses and daily ad counters, and AbsDao holds rooms, lights, colors and customizations.
 * Light types arrive as LightType ordinals and are mapped to fixed preference keys. Preference
 * writes use commit, so they finish before the method returns. Each counter getter resets its
 * count when the stored day differs from today.
 */
package com.ralletia.android.ledlight.data.repositories

import android.content.SharedPreferences
import com.ralletia.android.ledlight.arch.extensions.formatDate
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.Customize
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Room
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LocalRepository @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val absDao: AbsDao
) : LocalDataSource {

    /**
     * The key is chosen from the LightType ordinal. Passing a null token to putString removes that
     * key, so a later getLightToken returns the empty default.
     */
    fun setLightToken(lightType:Int,token:String?){
      sharedPreferences.edit().run {
        putString(
            when (lightType) {
                LightType.PHILIPS_HUE.ordinal -> "KEY_TOKEN_PHILIPS_HUE"
                LightType.NANOLEAF.ordinal -> "KEY_TOKEN_NANOLEAF"
                LightType.KASA_TP_LINK.ordinal -> "KEY_TOKEN_TP_LINK"
                LightType.SENGLED.ordinal -> "KEY_TOKEN_SENGLED"
                LightType.LIFX.ordinal -> "KEY_TOKEN_LIFX"
                LightType.WYZE.ordinal -> "KEY_TOKEN_WYZE"
                else -> ""
            }, token
        )
    }.commit()
    }

    /**
     * Reads the keys that setLightToken writes. A missing key, or a null value, becomes an empty
     * string, so callers never receive null.
     */
    fun getLightToken(lightType: Int):String {
         return  when (lightType) {
            LightType.PHILIPS_HUE.ordinal -> sharedPreferences.getString("KEY_TOKEN_PHILIPS_HUE", "")
            LightType.NANOLEAF.ordinal -> sharedPreferences.getString("KEY_TOKEN_NANOLEAF", "")
            LightType.KASA_TP_LINK.ordinal -> sharedPreferences.getString("KEY_TOKEN_TP_LINK", "")
            LightType.SENGLED.ordinal -> sharedPreferences.getString("KEY_TOKEN_SENGLED", "")
            LightType.LIFX.ordinal -> sharedPreferences.getString("KEY_TOKEN_LIFX", "")
            LightType.WYZE.ordinal -> sharedPreferences.getString("KEY_TOKEN_WYZE", "")
            else -> sharedPreferences.getString("", "")
        }?:""
    }


    fun getRooms(): Flow<List<Room>>{
        return absDao.observeRooms()
    }

    /**
     * Only the Philips Hue, Nanoleaf and WiZ ordinals map to a stored IP key. A missing value
     * comes back as an empty string.
     */
    fun getBaseIpAddress(lightType: Int): String = when (lightType) {
        LightType.PHILIPS_HUE.ordinal -> sharedPreferences.getString("base_ip_address_philips_hue", "")
        LightType.NANOLEAF.ordinal -> sharedPreferences.getString("base_ip_address_nanoleaf", "")
        LightType.WIZ.ordinal -> sharedPreferences.getString("base_ip_address_wiz", "")
        else -> sharedPreferences.getString("", "")
    } ?: ""

    suspend fun saveLight(light: Light) = absDao.updateLight(light)

    // The names the screens use for the DAO and the preferences; each is the one instance above.
    val dao: AbsDao get() = absDao
    val lightDao: AbsDao get() = absDao
    val zoneDao: AbsDao get() = absDao
    val pictureDao: AbsDao get() = absDao
    val dbSource: AbsDao get() = absDao
    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences
    val localPreference: SharedPreferences get() = sharedPreferences
    /**
     * The JvmName is required because a getter named getRooms would clash with the getRooms()
     * function on the JVM. Both return the same DAO Flow.
     */
    @get:JvmName("getRoomsFlow")
    val rooms: Flow<List<Room>> get() = getRooms()

    suspend fun insertColor(color: LightColor) = absDao.insertLightColor(color)

    suspend fun deleteColorThumnailed(color: LightColor) = absDao.deleteLightColor(color)

    suspend fun insertCustomize(customize: Customize) = absDao.insertCustomize(customize)

    suspend fun updateCustomizes(customize: Customize) = absDao.updateCustomize(customize)

    /**
     * Compares the stored timestamp and the current time, each formatted with the dd pattern. For
     * example, a stamp from the 3rd read on the 4th gives different strings, so the count is reset
     * to 0, the stamp is set to now, and 0 is returned.
     */
    fun getAdInterstitialOpenCount(): Int {
        val format1 = sharedPreferences.getLong("ad_interstitial_open_time", 0).formatDate("dd")
        val format2 = System.currentTimeMillis().formatDate("dd")
        if (format1 != format2) {
            sharedPreferences.edit().run {
                putInt("ad_interstitial_open", 0)
                putLong("ad_interstitial_open_time", System.currentTimeMillis())
            }.commit()

            return 0;
        }

        return sharedPreferences.getInt("ad_interstitial_open", 0)
    }

    /**
     * Uses the same daily reset as getAdInterstitialOpenCount, but on the aoa_open counter and its
     * own timestamp key, so the two counters roll over independently.
     */
    fun getAoaOpenCount(): Int {
        val format1 = sharedPreferences.getLong("aoa_open_time", 0).formatDate("dd")
        val format2 = System.currentTimeMillis().formatDate("dd")
        if (format1 != format2) {
            sharedPreferences.edit().run {
                putInt("aoa_open", 0)
                putLong("aoa_open_time", System.currentTimeMillis())
            }.commit()

            return 0;
        }
        return sharedPreferences.getInt("aoa_open", 0)
    }

    /**
     * Reading this property has a side effect: on a new day it commits a reset of the paywall
     * counter and its timestamp, then returns 0.
     */
    val adInterstitialPaywallOpenCount: Int get() {
        val format1 = sharedPreferences.getLong("ad_interstitial_paywall_open_time", 0).formatDate("dd")
        val format2 = System.currentTimeMillis().formatDate("dd")
        if (format1 != format2) {
            sharedPreferences.edit().run {
                putInt("ad_interstitial_paywall_open", 0)
                putLong("ad_interstitial_paywall_open_time", System.currentTimeMillis())
            }.commit()

            return 0;
        }

        return sharedPreferences.getInt("ad_interstitial_paywall_open", 0)
    }

    companion object {
    }
}
