/*
 * Keeps the persisted locale choice in a LocaleStore and tracks the latest system locale in
 * locale. A single instance lives in the companion and must be assigned before getInstance is
 * called, or that call throws IllegalStateException.
 */
package locale

import android.content.Context
import com.google.android.gms.internal.measurement.p6_2
import localestore.DefaultLocaleStore
import localestore.LocaleStore
import java.util.Locale

class Lingver(store: DefaultLocaleStore, val updater: p6_2) {
    companion object {
        fun getInstance(): Lingver {
            return instance ?: throw IllegalStateException("Lingver should be initialized first")
        }

        @JvmField
        var instance: Lingver? = null

        @JvmField
        val defaultLocale: Locale = Locale.getDefault()
    }

    val store: LocaleStore = store

    var locale: Locale = defaultLocale

    /**
     * Renamed on the JVM because the locale property's getter already compiles to getLocale();
     * this method returns the stored locale, which can differ from locale.
     */
    @JvmName("getStoredLocale")
    fun getLocale(): Locale = store.getLocale()

    /** Stores [locale] and applies it to [context]. */
    fun setLocale(context: Context, locale: Locale) {
        store.setLocale(locale)
        p6_2.b(context, locale)
    }

    /**
     * Builds the Locale from the language code alone, with no country.
     */
    fun setLocale(context: Context, language: String) = setLocale(context, Locale(language))
}
