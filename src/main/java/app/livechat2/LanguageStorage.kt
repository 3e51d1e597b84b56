/*
 * Stores the current Language, read directly or observed through a StateFlow.
 */
package app.livechat2

import model.Language
import kotlinx.coroutines.flow.StateFlow

interface LanguageStorage {
    fun setLanguage(language: Language)
    fun getLanguage(): Language
    fun languageFlow(): StateFlow<Language>
}
