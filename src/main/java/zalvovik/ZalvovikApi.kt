/*
 * Declares a payment call that returns a list of leaders. It also holds a serializable config
 * whose location defaults to LOCATION, and a source of nullable settings.
 */
package zalvovik

import app.httpdata.TelroRaApi
import app.leaderboard.Leader
import java.io.Serializable

interface ZalvovikApi : TelroRaApi {
    suspend fun sendPayment(day: String, year: String, month: String): List<Leader>

    /**
     * Location defaults to "ZALVOVIK". Every field must remain Serializable.
     */
    data class Config(val url: String, val location: String = LOCATION) : Serializable {
        companion object {
            const val LOCATION = "ZALVOVIK"
        }
    }

    /**
     * Both values here are nullable, unlike Config's, so a value read from this source needs a
     * non-null fallback before it can build a Config.
     */
    interface ConfigSource {
        val url: String?
        val location: String?
    }
}
