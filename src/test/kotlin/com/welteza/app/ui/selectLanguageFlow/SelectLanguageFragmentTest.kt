/*
 * Drives the select-language screen against a BackendStandIn that serves two languages. The test
 * lists the labels the screen shows, then taps the first one. It checks the language held by
 * LanguageStorage before and after the tap, and the locale of the application's resources
 * afterwards. The JVM default locale is saved when the instance is built and restored in tearDown.
 */
package com.welteza.app.ui.selectLanguageFlow

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import app.livechat2.LanguageStorage
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.bet.R
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.SelectLanguageNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import model.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** Change the language on the select-language screen: the server's languages are listed, and the one chosen is stored and applied. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SelectLanguageFragmentTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())
    /**
     * Captured so tearDown can put the default locale back, keeping any change made while applying
     * a language out of later tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
        Locale.setDefault(locale)
    }

    @Test
    fun theLanguageChosenFromTheServersListIsStoredAndApplied() {
        // Keys 0 and 2 map to the two names. The screen is expected to show them in this order.
        backend.languages += mapOf(0 to "Русский", 2 to "English")
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        SelectLanguageNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The `!!` throws if no screen is on top of the nav host yet. The 500 ms idle before this
        // gives navigation time to finish.
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.select_language_list)
        // Rows without a label view, or with no text, are dropped rather than failing.
        fun labels() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.label_text_view)?.text?.toString() }.filterNotNull()
        // Polls up to 200 times, each advancing the looper 50 ms and sleeping 20 ms, until any
        // label shows.
        repeat(200) { if (labels().isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertEquals(listOf("Русский", "English"), labels())

        val storage = GlobalContext.get().get<LanguageStorage>()
        // Before any choice, the stored language is EN.
        assertEquals(Language.EN, storage.getLanguage())
        // Row 0 is "Русский", so after the click both storage and the resources are expected to
        // move to Russian.
        list.getChildAt(0).performClick()
        // 100 idles of 100 ms each give storing and applying up to 10 s of looper time.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(Language.RU, storage.getLanguage())
        assertEquals("ru", ApplicationProvider.getApplicationContext<BaseApplication>().resources.configuration.locales[0].language)
    }
}
