package localestore

import java.util.Locale

/** Where the app's chosen locale is kept. */
interface LocaleStore {
    fun getLocale(): Locale

    fun setLocale(locale: Locale)

    fun isFollowingSystemLocale(): Boolean
}
