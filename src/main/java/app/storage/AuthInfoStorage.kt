/*
 * Serves AuthInfoStorage's interface from three sources. Quick-login calls and their flow go
 * straight to the injected QuickLoginHolder. The login key is built from an install id kept in
 * SharedPreferences. The last auth info is kept as JSON in a file under filesDir. The file methods
 * and the preference methods share no state, so they can be called in any order.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.io.FileUtils
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginHolder
import app.util.putString2
import app.util.randomAlphanumeric
import com.welteza.app.model.LastAuthInfo
import com.welteza.app.model.QuickLogin
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class AuthInfoStorage(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val quickAuthStorage: QuickLoginHolder
): QuickLoginAuthStorage {

    override fun getQuickLogin() = quickAuthStorage.getQuickLogin()

    override fun setQuickLogin(value: QuickLogin?) {
        quickAuthStorage.setQuickLogin(value)
    }

    /**
     * The holder's flow is fetched once at construction, so every caller of quickLoginFlow gets
     * the same instance.
     */
    private val quickLoginFlow = quickAuthStorage.quickLoginFlow()
    override fun quickLoginFlow() = quickLoginFlow

    override fun loadLoginKey(passedKey: String): String {
        // The first call stores a value from randomAlphanumeric(32) and later calls reuse it, so
        // for install id "abc" and passedKey "pin" the result is "abc_pin" every time.
        val installId = preferences.getString(DEVICE_TOKEN, null)
            ?: run {
                randomAlphanumeric(32).also {
                    preferences.putString2(DEVICE_TOKEN, it)
                }
            }

        return "${installId}_$passedKey"
    }

    companion object {
        private const val DEVICE_TOKEN = "ansi_authorize_device_token"

        private const val FILE_KEY = "ansi_last_auth_info"
    }

    override fun getLastAuthInfo(): LastAuthInfo? {
        if (FILE_KEY.isBlank())
            return null
        val file = File(application.filesDir, FILE_KEY)
        if (!file.exists())
            return null

        // Returns null when the file is missing, holds only whitespace, or fails to decode; decode
        // errors are printed, not thrown.
        return FileUtils.read(file).let { json ->
            if (json.isBlank())
                return@let null

            try {
                Json.decodeFromString(LastAuthInfo.serializer().nullable, json)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    override fun setLastAuthInfo(value: LastAuthInfo?) {
        if (FILE_KEY.isBlank())
            return
        try {
            // the nullable serializer writes null as "null", which reads back as null
            @Suppress("UNCHECKED_CAST")
            val jsonString = Json.encodeToString(LastAuthInfo.serializer().nullable, value)
            FileUtils.write(File(application.filesDir, FILE_KEY), jsonString)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
