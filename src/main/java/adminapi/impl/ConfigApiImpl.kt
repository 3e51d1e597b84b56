/*
 * Fetches the settings text for the configured bundle and parses it into a JSONObject. It throws
 * GetConfigException for the literal "{}", for unparsable text, or for a payload with an "error"
 * key.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.api.SettingsApi
import app.request.BundleRequest
import com.work.configapi.exception.GetConfigException
import org.json.JSONException
import org.json.JSONObject

class ConfigApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val configApi: SettingsApi
) : SimpleApi(httpDataStorage) {

    suspend fun getConfig(): JSONObject = makeSimpleRequest { token ->
        configApi.getSettings(
            request = BundleRequest(config.bundleId),
            requestId = token
        ).let {
            // Only the exact string "{}" is rejected here; a padded "{ }" passes on to parsing.
            if (it == "{}") throw GetConfigException("json is empty")

            val json = try {
                JSONObject(it)
            } catch (ex: JSONException) {
                throw GetConfigException("invalid json")
            }

            // The error value's string form becomes the exception message. Otherwise a fresh
            // JSONObject is parsed from the same text.
            if (json.has("error")) throw GetConfigException(json["error"].toString())
            else JSONObject(it)
        }
    }
}
