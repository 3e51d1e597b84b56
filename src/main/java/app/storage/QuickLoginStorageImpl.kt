/*
 * Holds one optional quick-login record in a StateFlow backed by a JSON file in the app's files
 * directory. The file is read synchronously once, when the object is constructed, and later reads
 * come from memory. setQuickLogin writes the file first and then publishes the value, so
 * collectors of quickLoginFlow see each change.
 */
package app.storage

import android.app.Application
import app.livechat2.QuickLoginHolder
import app.util.removeFile
import com.welteza.app.model.QuickLogin
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class QuickLoginStorageImpl(private val application: Application) : QuickLoginHolder {

    private val quickLoginState = MutableStateFlow(readQuickLogin())
    override fun quickLoginFlow(): Flow<QuickLogin?> = quickLoginState

    override fun getQuickLogin(): QuickLogin? = quickLoginState.value

    override fun setQuickLogin(login: QuickLogin?) {
        // An equal value is skipped entirely, avoiding a file write.
        if (quickLoginState.value == login) return
        writeQuickLogin(login)
        quickLoginState.value = login
    }

    /**
     * A missing, blank or undecodable file yields null; decoding errors are printed, not thrown.
     */
    private fun readQuickLogin(): QuickLogin? {
        val fileName = QUICK_LOGIN_FILE_NAME
        return if (fileName.isBlank()) {
            null
        } else {
            val file = File(application.filesDir, fileName)
            if (file.exists()) {
                val strJson = file.readText()
                if (strJson.isNotBlank()) {
                    try {
                        Json.decodeFromString(QuickLogin.serializer().nullable, strJson)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Null removes the file, so a later start reads null. Write failures are only printed, and
     * setQuickLogin still updates the in-memory state.
     */
    private fun writeQuickLogin(value: QuickLogin?) {
        val fileName = QUICK_LOGIN_FILE_NAME
        if (fileName.isNotBlank()) {
            if (value == null) {
                application.removeFile(fileName)
            } else {
                try {
                    val strJson = Json.encodeToString(QuickLogin.serializer(), value)
                    File(application.filesDir, fileName).writeText(strJson)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val QUICK_LOGIN_FILE_NAME = "ansi_quick_login"
    }
}
