/*
 * Drives the web view screen inside the real main activity under Robolectric in three ways: by
 * executing its navigation command, by launching the activity with a view intent, and by executing
 * the rules command. The two web view tests share loadedPage, which polls the nav host's primary
 * fragment and reads the URL that Robolectric's WebView shadow recorded as last loaded. The rules
 * test gives the shadow package manager an activity that answers ACTION_CHOOSER, then unwraps the
 * intent carried inside the chooser. tearDown calls stopApp after every test.
 */
package com.welteza.app.ui.webFlow

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.SettingsStore
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Web content: the web view screen, opened from the main activity, loads the page it is given; the rules open in a browser. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class WebViewFragmentTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theWebViewScreenLoadsTheUrlItIsGiven() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        // Idling the main looper lets the work posted during setup run before the command
        // navigates.
        shadowOf(Looper.getMainLooper()).idle()
        WebViewNavCmd(url = "https://rules.example/terms").execute(main, emptyMap())
        assertEquals("https://rules.example/terms", loadedPage(main))
    }

    @Test
    fun aWebViewLinkLoadsItsDecodedUrlParameter() {
        // The url parameter is percent-encoded (%3A is ':' and %2F is '/'), so the expected page
        // is its decoded form. The openingFormat=1 parameter is passed along but not asserted.
        val link = Uri.parse("bookmaker://webview?url=https%3A%2F%2Frules.example%2Fterms&openingFormat=1")
        // There is no explicit idle here, because loadedPage does the idling.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        assertEquals("https://rules.example/terms", loadedPage(main))
    }

    private fun loadedPage(main: MainWithBottomMenuActivity): String? {
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var loaded: String? = null
        // Runs all 50 rounds of 100 ms looper time, which is 5 s of virtual time, with no early
        // exit. It keeps the last non-null URL seen, so a later round without the screen does not
        // erase an earlier hit.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The safe cast gives null while another destination is on top, and in that case
            // loaded keeps its value.
            val screen = host.childFragmentManager.primaryNavigationFragment as? WebViewFragment
            loaded = screen?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } ?: loaded
        }
        return loaded
    }

    @Test
    fun theRulesOpenInABrowserAtTheConfiguredAddress() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val browser = ComponentName("org.example.browser", "Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        RulesNavCmd().execute(main, emptyMap())
        // EXTRA_INTENT holds the intent wrapped by the started chooser. The !! fails the test if
        // there is none.
        val page = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The expected address is read from the SettingsStore in the running Koin graph, so the
        // test follows whatever the locale config holds.
        assertEquals(GlobalContext.get().get<SettingsStore>().getLocaleConfig().additionalInfoSettings.rulesUrl, page.dataString)
    }
}
