/*
 * Looks up text in a possibly null language map for the language current at each unwrap, falling
 * back to an empty string.
 */
package com.welteza.app.model.textWrapper

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getLanguageText

import java.io.Serializable

data class LangMapText(
    private val langMap: Map<String, String>?,
) : TextWrapper, Serializable {

    override fun unwrap(): String {
        return langMap.getLanguageText(KoinHelper.languageSettings.getLanguage()) ?: ""
    }
}
