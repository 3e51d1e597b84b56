package app.language

import app.config4.ConfigApi
import app.livechat2.LanguageStorage

/**
 * The server id of the language the user picked, for API parameters and availability conditions.
 */
class ConfigService(private val languageStorage: LanguageStorage) : ConfigApi.Numbered {
    fun getLanguageId(): Int = languageStorage.getLanguage().id

    fun languageId(): Int = getLanguageId()

    override fun getNumber(): Int = getLanguageId()
}
