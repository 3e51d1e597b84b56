package app.livechat2

import model.Language
import r10.t0_2

interface LanguageStorage {
    fun setLanguage(language: Language)
    fun getLanguage(): Language
    /**
     * Language is non-null in the getter, the setter and the flow.
     */
    fun languageFlow(): t0_2<Language>
}
