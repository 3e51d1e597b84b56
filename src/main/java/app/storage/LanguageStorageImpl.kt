/*
 * Keeps the app language in a StateFlow backed by SharedPreferences. The saved name is read once,
 * at construction. setLanguage writes the preference first and then updates the flow, so storage
 * and observers stay in step.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.LanguageStorage
import app.util.putString2
import kotlinx.coroutines.flow.MutableStateFlow
import model.Language

class LanguageStorageImpl(
    private val preferences: SharedPreferences
) : LanguageStorage {

    /**
     * If valueOfName yields null, or the saved language is KZ, the default language is used. The
     * default is written back at once, so the next start reads it directly.
     */
    private val languageState = MutableStateFlow(
        Language.valueOfName(preferences.getString(LANGUAGE_NAME_PREFERENCE_KEY, null))
            ?.takeUnless { language -> language == Language.KZ }
            ?: Language.provideDefaultLanguage()
                .also { defaultLanguage ->
                    preferences.putString2(LANGUAGE_NAME_PREFERENCE_KEY, defaultLanguage.name)
                }
    )

    override fun languageFlow(): MutableStateFlow<Language> {
        return languageState
    }

    override fun getLanguage(): Language {
        return languageState.value
    }

    override fun setLanguage(language: Language) {
        // Setting the current language again skips both the preference write and the flow
        // emission.
        if (languageState.value != language) {
            preferences.putString2(LANGUAGE_NAME_PREFERENCE_KEY, language.name)
            languageState.value = language
        }
    }

    private companion object {
        const val LANGUAGE_NAME_PREFERENCE_KEY = "LanguageSettings_language_name"
    }
}
