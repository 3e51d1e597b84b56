/*
 * Builds a device id by joining Build fields and the network country code (empty without a
 * telephony service) and MD5-hashing them to 32 hex digits; if hashing throws, the joined text
 * itself is returned.
 */
package com.welteza.app.model

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.math.BigInteger
import java.security.MessageDigest

object DeviceUUIDGenerator {
    private fun getNetworkCountryISO(context: Context): String? {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso
    }

    private fun md5(str: String): String = try {
        MessageDigest.getInstance("MD5")
            .digest(str.toByteArray(Charsets.UTF_8))
            .let { bigInteger ->
                var md5Hash = BigInteger(1, bigInteger).toString(16)
                // toString(16) omits leading zeros, so a 31-digit result gets one "0" prepended.
                while (md5Hash.length < 32)
                    md5Hash = "0$md5Hash"
                md5Hash
            }
    } catch (t: Throwable) {
        str
    }

    fun generateDeviceUUID(context: Context): String {
        val networkCountryIso = getNetworkCountryISO(context) ?: ""
        return with(Build.BOARD + Build.BRAND + Build.DEVICE + Build.HOST + Build.ID + Build.MODEL + Build.PRODUCT + networkCountryIso) {
            md5(this)
        }
    }
}
