package locale

import com.google.android.gms.internal.measurement.p6_2
import localestore.DefaultLocaleStore
import localestore.LocaleStore
import java.util.Locale

/**
 * The store is exposed only through the LocaleStore interface.
 */
class Lingver(store: DefaultLocaleStore, val updater: p6_2) {
    companion object {
        fun getInstance(): Lingver {
            // This throws until instance has been set.
            return instance ?: throw IllegalStateException("Lingver should be initialized first")
        }

        @JvmField
        var instance: Lingver? = null

        @JvmField
        val defaultLocale: Locale = Locale.getDefault()
    }

    val store: LocaleStore = store

    var locale: Locale = defaultLocale
}
