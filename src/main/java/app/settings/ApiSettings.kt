/*
 * Groups the network settings: request headers, proxy mode, trusted proxy URLs, the API endpoints,
 * a config timeout and an optional statistics endpoint. ProxyUrls keeps its trusted entries
 * encrypted and Base64-encoded. On each isTrustedUrl call it decodes every entry and then compares
 * the results with the given URL.
 */
package app.settings

import android.util.Base64
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.ProxyUrl
import java.io.Serializable
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

data class ApiSettings(
    val headers: Map<String, String>,
    val proxyMode: ProxyMode,
    val proxyUrls: ProxyUrls,
    val adminApiUrl: String,
    val videoApiUrl: String,
    val defaultApiUrl: String,
    val rotatorFullUrl: String?,
    val configApiTimeoutMs: Long,
    val statisticsEndPoint: String?,
    val additionalApiSettings: AdditionalApiSettings
) : Serializable {

    /**
     * Computed once at construction, so a null or whitespace-only endpoint counts as absent.
     */
    val hasStatisticsEndPoint: Boolean = statisticsEndPoint.orEmpty().isNotBlank()

    data class ProxyUrls(
        val trusted: List<String>
    ) : Serializable {

        fun isTrustedUrl(proxyUrl: ProxyUrl): Boolean {
            // With no stored entries no URL is trusted, and no decryption work is done.
            if (trusted.isEmpty()) {
                return false
            }

            val trustedUrlList = mutableListOf<String>()
            trusted.forEach {
                // trusted urls are stored RC4-encrypted and Base64-encoded
                val decrypted = try {
                    val charset = Charsets.UTF_8
                    val keySpec = SecretKeySpec("PROXY_URLS_KEY_PLACEHOLDER".toByteArray(charset), "RC4")
                    val cipher = Cipher.getInstance("RC4")
                    val encrypted = Base64.decode(it, Base64.DEFAULT)
                    // A fresh cipher is built and initialised for each entry, so no state carries
                    // over from one entry to the next.
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, cipher.parameters)
                    String(cipher.doFinal(encrypted)!!, charset)
                } catch (e: Throwable) {
                    // A failure on one entry drops only that entry; the remaining entries are
                    // still decoded and checked.
                    e.printStackTrace()
                    null
                }
                decrypted?.let { trustedUrl ->
                    trustedUrlList.add(trustedUrl)
                }
            }

            // The match is exact and case-sensitive against proxyUrl.value, so for example a URL
            // that differs only by a trailing slash returns false.
            return trustedUrlList.any { it == proxyUrl.value }
        }
    }
}
