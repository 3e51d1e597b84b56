package zalvovik

import app.httpdata.TelroRaApi
import java.io.Serializable

interface ZalvovikApi : TelroRaApi {
    suspend fun sendPayment(token: String, apiKey: String, callbackUrl: String): PaymentResponse

    /**
     * Location defaults to "ZALVOVIK". Every field must remain Serializable.
     */
    data class Config(val url: String, val location: String = LOCATION) : Serializable {
        companion object {
            const val LOCATION = "ZALVOVIK"
        }
    }

    interface ConfigSource {
        val url: String?
        val location: String?
    }
}
