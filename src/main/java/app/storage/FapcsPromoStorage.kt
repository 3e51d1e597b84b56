/*
 * Persists promo data in two places. Scalar values go in SharedPreferences under keys with the
 * fapcs_v2 prefix. A per-login promo-code list is kept as a JSON file in the app files directory.
 * Each override's body decides which key it touches: clearSession bumps the attempt counter,
 * removeString writes the promo-code value read by getSessionId, and incrementLaunchCount deletes
 * the value read by getUserId. The file list is loaded lazily and cached in memory, and putString
 * rewrites the whole file.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.livechat2.PreferencesStorage
import app.util.putInt2
import app.util.putString2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class FapcsPromoStorage(
    private val application: Application,
    private val preferences: SharedPreferences,
) : PreferencesStorage {

    override fun getSessionId(): String? {
        return preferences.getString(KEY_FAPCS_STATUS, null)
    }

    override fun clearSession() {
        // Reads the counter and stores it plus one. With nothing stored it starts at 0, so the
        // first call stores 1.
        preferences.putInt2(KEY_FAPCS_ATTEMPT_COUNT, getLaunchCount() + 1)
    }

    override fun getUserId(): Long? {
        // Long.MIN_VALUE marks an absent value, so a stored Long.MIN_VALUE also reads back as
        // null.
        return preferences.getLong(KEY_DATE_NOT_FOUND, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
    }

    override fun setUserId(l: Long) {
        preferences.edit().putLong(KEY_DATE_NOT_FOUND, l).apply()
    }

    override fun incrementLaunchCount() {
        preferences.edit().remove(KEY_DATE_NOT_FOUND).apply()
    }

    override fun getLaunchCount(): Int {
        return preferences.getInt(KEY_FAPCS_ATTEMPT_COUNT, 0)
    }

    /**
     * Holds the parsed list. Null means not loaded yet, or cleared by putString.
     */
    private var cachedLogins: List<PromoCodeWithLogin>? = null

    private fun loadPromoCodesByLogin(): List<PromoCodeWithLogin> {
        cachedLogins?.let { return it }
        // A missing file, blank text or parse failure gives an empty list. That empty list is
        // cached too, so the file is not read again until putString clears the cache.
        val promoCodes = if (FILE_NAME_FAPCS_PROMO_CODE_WITH_LOGIN_LIST.isNotBlank()) {
            val file = File(application.filesDir, FILE_NAME_FAPCS_PROMO_CODE_WITH_LOGIN_LIST)
            if (file.exists()) {
                val text = file.readText()
                if (text.isNotBlank()) {
                    try {
                        // Uses a nullable serializer, so a file containing JSON null decodes to
                        // null rather than throwing.
                        Json.decodeFromString(ListSerializer(PromoCodeWithLogin.serializer()).nullable, text)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                } else null
            } else null
        } else null
        return (promoCodes ?: emptyList()).also { cachedLogins = it }
    }

    override fun getStringValue(login: String): String? {
        val promoCodes = loadPromoCodesByLogin()
        return promoCodes.find { it.login == login }?.promoCode
    }

    override fun putString(login: String, promoCode: String) {
        val newPromoCodes = loadPromoCodesByLogin().toMutableList()
        // Only the first entry with the same login is removed. The new pair is then appended at
        // the end of the list.
        val oldPromoCode = newPromoCodes.find { it.login == login }
        if (oldPromoCode != null) {
            newPromoCodes.remove(oldPromoCode)
        }
        newPromoCodes.add(PromoCodeWithLogin(login, promoCode))
        // Clears the cache before writing. If the write throws, the next read reloads the old file
        // and this change is gone.
        cachedLogins = null
        if (FILE_NAME_FAPCS_PROMO_CODE_WITH_LOGIN_LIST.isNotBlank()) {
            try {
                val json = Json.encodeToString(ListSerializer(PromoCodeWithLogin.serializer()), newPromoCodes)
                File(application.filesDir, FILE_NAME_FAPCS_PROMO_CODE_WITH_LOGIN_LIST).writeText(json)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun removeString(promoCode: String) {
        preferences.putString2(KEY_FAPCS_STATUS, promoCode)
    }

    companion object {
        private const val INNER_PREFS_KEY = "fapcs_v2"

        private const val KEY_FAPCS_STATUS = "${INNER_PREFS_KEY}_promo_code"
        private const val KEY_FAPCS_ATTEMPT_COUNT = "${INNER_PREFS_KEY}_attempt_count"
        private const val KEY_DATE_NOT_FOUND = "${INNER_PREFS_KEY}_last_date_not_found_error"

        private const val FILE_NAME_FAPCS_PROMO_CODE_WITH_LOGIN_LIST = "${INNER_PREFS_KEY}_promo_code_with_login_list"
    }
}
