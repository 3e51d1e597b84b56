/*
 * Persists the signed-in user in two places: the session string in SharedPreferences and the whole
 * User as JSON in a file under the app's files directory. saveUser writes both and clearUser
 * removes both. getUserSession and loadSavedUser read them back separately, and each returns null
 * when nothing usable is stored.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.io.FileUtils
import app.livechat2.UserStorage
import app.util.removeFile
import com.welteza.app.model.User
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class UserSessionStore(
    private val application: Application,
    private val preferences: SharedPreferences,
) : UserStorage {

    override fun saveUser(user: User) {
        preferences.edit().putString(USER_SESSION, user.info.session).apply()

        if (!SAVED_USER_FILE.isBlank()) {
            // File failures are printed and swallowed, so the session preference is still saved
            // when serialization or writing fails.
            try {
                val json = Json.encodeToString(User.serializer(), user)
                FileUtils.writeText(File(application.filesDir, SAVED_USER_FILE), json)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun clearUser() {
        preferences.edit().remove(USER_SESSION).apply()
        application.removeFile(SAVED_USER_FILE)
    }

    fun getUserSession(): String? =
        preferences.getString(USER_SESSION, null)?.ifBlank { null }

    fun loadSavedUser(): User? {
        if (SAVED_USER_FILE.isBlank()) return null
        val file = File(application.filesDir, SAVED_USER_FILE)
        if (!file.exists()) return null
        val text = FileUtils.readText(file)
        if (text.isBlank()) return null
        return try {
            // Decoding as nullable lets a stored JSON null come back as null instead of throwing.
            Json.decodeFromString(User.serializer().nullable, text)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private const val USER_SESSION = "user_session"
        private const val SAVED_USER_FILE = "saved_user_file"
    }
}
