/*
 * Persists a JSON configuration as text in one file in the app's files directory and reads it
 * back, parsing it into a JsonMapSource.
 */
package app.storage

import android.app.Application
import app.config.JsonMapSource
import app.livechat2.SelectionStorage
import java.io.File
import org.json.JSONObject as b_2

class BetProdConfigStorageImpl(private val application: Application) : SelectionStorage {

    /**
     * Overwrites the whole file each time, so only the latest selection survives.
     */
    override fun setSelection(wrapper: JsonMapSource) {
        val jsonStr = wrapper.jsonObject.toString()
        File(application.filesDir, FILE_NAME).writeText(jsonStr)
    }

    override fun getSelection(): JsonMapSource? {
        val file = File(application.filesDir, FILE_NAME)
        return if (file.exists()) {
            val str = file.readText()
            // Text that fails to parse as a JSONObject counts as corrupt: the file is deleted, any
            // deletion error is ignored and null is returned, so the next read finds no file.
            val obj = try {
                b_2(str)
            } catch (t: Throwable) {
                try {
                    file.delete()
                } catch (e: Throwable) { }
                return null
            }

            JsonMapSource(obj)
        } else {
            null
        }
    }

    companion object {
        private const val FILE_NAME = "json_config_betProd"
    }
}
