/*
 * On a configuration change, records the new system locale in lingver.locale, then passes the
 * active locale to p6_2.b for the application and, if it is a distinct object, its application
 * context.
 */
package locale

import android.app.Application
import android.content.res.Configuration
import com.google.android.gms.internal.measurement.p6_2

class ConfigurationChangeHandler(val lingver: Lingver, val application: Application) : (Configuration) -> Unit {

    override fun invoke(configuration: Configuration) {
        with(lingver) {
            locale = configuration.localeCompat
            // When following the system, the new locale is also saved as the stored one. Otherwise
            // the stored choice wins: a pinned German stays applied after the system switches to
            // French, though lingver.locale still becomes French.
            val activeLocale = if (store.isFollowingSystemLocale()) {
                locale.also { store.setLocale(it) }
            } else {
                store.getLocale()
            }
            p6_2.b(application, activeLocale)
            application.applicationContext.takeIf { it != application }?.let {
                p6_2.b(it, activeLocale)
            }
        }
    }
}
