/*
 * Holds signing data, RSA keys and API secrets, read by kotlinx.serialization under snake_case
 * keys and a fixed serial name, and also Java-serializable.
 */
package app.settings

import com.welteza.app.model.ApiSign
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the input, additional_security_settings falls back to
 * EMPTY, and the last three keys fall back to null; the property key reads feedback_key and locale
 * reads actions_key.
 */
@Serializable
@SerialName("com.welteza.app.remote.model.SecuritySettings")
data class SecuritySettings(
    @SerialName("api_sign")
    val apiSign: ApiSign,
    @SerialName("admin_rsa_key")
    val adminRSAKey: String?,
    @SerialName("admin_api_secret")
    val adminApiSecret: String,
    @SerialName("api_rsa_public_key")
    val apiRsaPublicKey: String?,
    @SerialName("config_api_secret")
    val configApiSecret: String,
    @SerialName("additional_security_settings")
    val additionalSecuritySettings: AdditionalSecuritySettings = AdditionalSecuritySettings.EMPTY,
    // Keys that g_2 encodes the metrics header, the review contacts and the action contacts with.
    @SerialName("google_metrics_key")
    val googleMetrics: String? = null,
    @SerialName("feedback_key")
    val key: String? = null,
    @SerialName("actions_key")
    val locale: String? = null,
) : java.io.Serializable {
    companion object
}
