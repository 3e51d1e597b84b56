/*
 * Reads localized entries from maps keyed by remote language keys. A lookup tries the language's
 * own key, then its supported language's default key, then DEFAULT_LANGUAGE's key.
 */
package com.welteza.app.model

import model.Language

/** The language whose texts stand in for a language the remote settings have no text for. */
val DEFAULT_LANGUAGE: Language = Language.RU

/**
 * A null or empty map gives null at once; otherwise the result is null only if all three keys
 * miss.
 */
fun Map<String, String>?.getLanguageText(language: Language): String? {
    if (this == null) return null
    if (isEmpty()) return null
    var text = get(language.remoteKey)
    if (text == null) {
        text = get(language.supportedLanguage.defaultRemoteKey)
        if (text == null) {
            text = get(DEFAULT_LANGUAGE.remoteKey)
        }
    }
    return text
}

/**
 * A key that maps to null counts as missing, so the lookup moves on to the next fallback key.
 */
fun <T> Map<String, T>?.getLanguageValue(language: Language): T? {
    if (this == null) return null
    var value = get(language.remoteKey)
    if (value == null) {
        value = get(language.supportedLanguage.defaultRemoteKey)
        if (value == null) {
            value = get(DEFAULT_LANGUAGE.remoteKey)
        }
    }
    return value
}
