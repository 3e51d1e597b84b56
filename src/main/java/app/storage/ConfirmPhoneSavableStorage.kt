/*
 * Saves the phone-confirmation model as JSON in a file named per user by buildUserKey, and reads
 * it back with a five-minute lifetime. When buildUserKey returns null, every method does nothing;
 * a blank name also disables saving and reading.
 */
package app.storage

import android.app.Application
import app.livechat2.ConfirmPhoneStorage
import app.livechat2.UserKeyBuilder
import app.util.removeFile
import com.welteza.app.model.ConfirmPhoneSavableModel
import com.welteza.app.model.GetKeyStrategy
import java.io.File
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class ConfirmPhoneSavableStorage(
    private val application: Application,
) : UserKeyBuilder(), ConfirmPhoneStorage {

    override fun saveModel(model: ConfirmPhoneSavableModel) {
        // Serialization or write errors are printed and swallowed, leaving any previous file as it
        // was.
        val fileName = buildUserKey(CONFIRM_PHONE_FILE_NAME, strategy = GetKeyStrategy.ONLY_LOGIN) ?: return
        if (fileName.isNotBlank()) {
            try {
                val strJson = Json.encodeToString(ConfirmPhoneSavableModel.serializer(), model)
                File(application.filesDir, fileName).writeText(strJson)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun getModel(): ConfirmPhoneSavableModel? {
        val fileName = buildUserKey(CONFIRM_PHONE_FILE_NAME, strategy = GetKeyStrategy.ONLY_LOGIN) ?: return null
        val model = if (fileName.isBlank()) {
            null
        } else {
            val file = File(application.filesDir, fileName)
            if (file.exists()) {
                val strJson = file.readText()
                if (strJson.isNotBlank()) {
                    try {
                        // Decodes with a nullable serializer, so a file holding JSON null yields
                        // null. A decoding error is printed and also yields null, without deleting
                        // the file.
                        Json.decodeFromString(ConfirmPhoneSavableModel.serializer().nullable, strJson)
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
        if (model == null) return null
        // A saved model is valid for 5 minutes after the last code request
        val modelExpiredIn = model.lastRequestCodeMs + 300_000
        if (System.currentTimeMillis() > modelExpiredIn) {
            clear()
            return null
        }
        return model
    }

    /**
     * Deletes the file through removeFile for the current user's key, and does nothing when no key
     * can be built.
     */
    override fun clear() {
        val fileName = buildUserKey(CONFIRM_PHONE_FILE_NAME, strategy = GetKeyStrategy.ONLY_LOGIN) ?: return
        application.removeFile(fileName)
    }

}

private const val CONFIRM_PHONE_FILE_NAME = "confirm_phone_save_model"
