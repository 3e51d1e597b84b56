/*
 * Parses a raw proxy setting into a ProxyUrl, taking it either as a plain web URL or as Base64
 * text that RC4-decrypts to one. A plain match keeps the same string as value and uiValue. A
 * decrypted match stores the decrypted URL as value, keeps the encoded input as uiValue and is
 * marked encrypted. The result is returned only when the remote settings' proxy URL list reports
 * it as trusted, otherwise null.
 */
package com.welteza.app.model

import android.util.Base64
import android.util.Patterns
import app.config.ApiSettings
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object ProxyUrlCreator {

    private val patternRegex = Patterns.WEB_URL.toRegex()

    public fun create(proxyUrlStrRaw: String?, remoteSettingsGetter: ApiSettings): ProxyUrl? {
        if (proxyUrlStrRaw == null) return null

        // Trimming first means whitespace-only input returns null before any decoding is tried.
        val proxyUrlStr = proxyUrlStrRaw.trim().takeIf { it.isNotBlank() }

        val proxyUrl = if (proxyUrlStr == null) {
            return null
        } else {
            checkUrl(proxyUrlStr)?.let { ProxyUrl(it, it, false) }
                ?: run {
                    // Any failure in Base64 decoding or decryption is printed and becomes null, so
                    // create then returns null.
                    val decoded = try {
                        val keyString = "PROXY_URL_RC4_KEY_PLACEHOLDER"
                        val key: Key = SecretKeySpec(keyString.toByteArray(), "RC4")
                        val cipher = Cipher.getInstance("RC4")

                        val decodedData = Base64.decode(proxyUrlStr, Base64.DEFAULT)
                        cipher.init(Cipher.DECRYPT_MODE, key, cipher.parameters)
                        val plainText = cipher.doFinal(decodedData)
                        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                        String(plainText)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        null
                    }
                    // The decrypted text is trimmed and must itself pass checkUrl.
                    decoded
                        ?.trim()
                        ?.let(::checkUrl)
                        ?.let { ProxyUrl(it, proxyUrlStr, true) }
                }
        }

        return if (proxyUrl != null && remoteSettingsGetter.analyticsConfig.proxyUrls.isTrustedUrl(proxyUrl)) proxyUrl else null
    }

    private fun checkUrl(url: String): String? {
        return when {
            url.isBlank() -> null
            // Regex.matches needs the whole string to match WEB_URL, so a URL followed by extra
            // text is rejected.
            patternRegex.matches(url) -> url
            else -> null
        }
    }

}
