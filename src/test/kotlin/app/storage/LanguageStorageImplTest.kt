/*
 * Checks that LanguageStorageImpl keeps the chosen language across new instances over one
 * preferences file. An empty store or a stored KZ reads as the default, which is English here
 * because the default locale is pinned.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.Locale
import model.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The chosen language outlives a restart; a stored KZ or nothing gives the device's default. */
@RunWith(AndroidJUnit4::class)
class LanguageStorageImplTest {

    @Test
    fun chosenLanguageIsReadBackAndKzFallsBackToTheDefault() {
        val deviceLocale = Locale.getDefault()
        // The default locale is pinned to English so the fallback is EN on any machine. finally
        // restores it even when an assertion fails.
        Locale.setDefault(Locale.ENGLISH)
        try {
            val preferences = ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("language_test", Context.MODE_PRIVATE)

            // With nothing stored, the result is EN.
            assertEquals(Language.EN, LanguageStorageImpl(preferences).getLanguage())
            LanguageStorageImpl(preferences).setLanguage(Language.RU)
            assertEquals(Language.RU, LanguageStorageImpl(preferences).getLanguage())

            LanguageStorageImpl(preferences).setLanguage(Language.KZ)
            // KZ is written, but it reads back as EN, the default, not as KZ.
            assertEquals(Language.EN, LanguageStorageImpl(preferences).getLanguage())
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }
}
