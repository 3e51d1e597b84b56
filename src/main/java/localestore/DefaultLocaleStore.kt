/*
 * Stores the chosen locale as a language tag in the private "lingver_locale" preferences and
 * parses it back with Locale.forLanguageTag. Until a tag is stored, getLocale returns
 * defaultLocale.
 */
package localestore

import android.content.Context
import java.util.Locale

/**
 * Keeps the locale in the app's preferences; [defaultLocale] holds until a locale is set.
 */
class DefaultLocaleStore(context: Context, private val defaultLocale: Locale) : LocaleStore {
    private val prefs = context.getSharedPreferences("lingver_locale", Context.MODE_PRIVATE)

    override fun getLocale(): Locale =
        prefs.getString(LANGUAGE_KEY, null)?.let { Locale.forLanguageTag(it) } ?: defaultLocale

    override fun setLocale(locale: Locale) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next getLocale already sees the new tag.
        prefs.edit().putString(LANGUAGE_KEY, locale.toLanguageTag()).apply()
    }

    /**
     * Reads false until FOLLOW_SYSTEM_KEY holds a value; setLocale leaves this flag unchanged.
     */
    override fun isFollowingSystemLocale(): Boolean = prefs.getBoolean(FOLLOW_SYSTEM_KEY, false)

    private companion object {
        const val LANGUAGE_KEY = "language_key"
        const val FOLLOW_SYSTEM_KEY = "follow_system_locale_key"
    }
}
