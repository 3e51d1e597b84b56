/*
 * Tests Lingver with a DefaultLocaleStore whose default is Russian, together with the
 * lingver_locale shared preferences that tearDown clears. Clearing them keeps a stored choice from
 * leaking into the next test. One test sets a locale by language tag and checks that it is stored,
 * applied to the app's resources and made the JVM default. The other sends system configuration
 * changes through ConfigurationChangeHandler.
 */
package locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.internal.measurement.p6_2
import localestore.DefaultLocaleStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class LingverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val store = DefaultLocaleStore(app, Locale("ru"))
    private val lingver = Lingver(store, p6_2())

    @After
    fun tearDown() {
        // commit writes synchronously, so the preferences are cleared before the next test builds
        // its store.
        app.getSharedPreferences("lingver_locale", Context.MODE_PRIVATE).edit().clear().commit()
    }

    private fun configuration(locale: Locale) = Configuration().apply { setLocales(LocaleList(locale)) }

    @Test
    fun chosenLocaleIsStoredAndApplied() {
        assertEquals(Locale("ru"), lingver.getLocale())

        lingver.setLocale(app, "kk")

        // A new store reading the same preferences returns the chosen locale, so the choice was
        // persisted and is not only held in memory.
        assertEquals(Locale("kk"), DefaultLocaleStore(app, Locale("ru")).getLocale())
        assertEquals("kk", app.resources.configuration.locales[0].language)
        assertEquals("kk", Locale.getDefault().language)
    }

    @Test
    fun systemChangeKeepsChosenLocaleUnlessFollowingSystem() {
        lingver.setLocale(app, Locale("kk"))

        // A locale is chosen and the follow-system flag is not set. A German system configuration
        // then updates lingver.locale, but the app's resources keep Kazakh.
        ConfigurationChangeHandler(lingver, app)(configuration(Locale.GERMAN))
        assertEquals(Locale.GERMAN, lingver.locale)
        assertEquals("kk", app.resources.configuration.locales[0].language)

        // With follow_system_locale_key set in the same preferences, the next system change
        // replaces both the stored locale and the language of the resources.
        app.getSharedPreferences("lingver_locale", Context.MODE_PRIVATE).edit()
            .putBoolean("follow_system_locale_key", true).commit()
        ConfigurationChangeHandler(lingver, app)(configuration(Locale.GERMAN))
        assertEquals(Locale.GERMAN, store.getLocale())
        assertEquals("de", app.resources.configuration.locales[0].language)
    }
}
