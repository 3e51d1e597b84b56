/*
 * Carries one key that is read from the JSON name fns_key, and is both kotlinx-serializable and
 * java.io.Serializable.
 */
package app.settings

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welteza.app.remote.model.AdditionalSecuritySettings")
data class AdditionalSecuritySettings(
    @SerialName("fns_key") val fnsKey: String
) : Serializable {
    companion object {
        /**
         * Shared default instance for callers that need a value when no real key is known.
         */
        val EMPTY = AdditionalSecuritySettings("")
    }
}
