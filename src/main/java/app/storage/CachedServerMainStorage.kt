/*
 * Caches a Main2 config as JSON in a file under filesDir. setConfig overwrites the file, and
 * getConfig reads it back, returning null when the file is missing, blank or fails to decode. Both
 * methods print errors instead of throwing them.
 */
package app.storage

import android.app.Application
import app.io.FileUtils
import app.livechat2.ConfigStorage
import app.model2.Main2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class CachedServerMainStorage(
    private val application: Application
): ConfigStorage {
    override fun getConfig(): Main2? {
        if (FILE_NAME.isBlank())
            return null
        val file = File(application.filesDir, FILE_NAME)
        if (!file.exists())
            return null

        return FileUtils.read(file).let { json ->
            if (json.isBlank())
                return@let null

            try {
                // The nullable serializer lets a file holding the JSON literal null decode to null
                // instead of failing.
                Json.decodeFromString(Main2.serializer().nullable, json)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    override fun setConfig(value: Main2) {
        if (FILE_NAME.isBlank())
            return
        try {
            val jsonString = Json.encodeToString(Main2.serializer(), value)
            FileUtils.write(File(application.filesDir, FILE_NAME), jsonString)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val FILE_NAME = "cached_server_main"
    }
}
