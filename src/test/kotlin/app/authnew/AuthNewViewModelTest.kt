/*
 * Tests AuthNewViewModel without the app. A minimal Koin graph supplies only a silent AppLogger,
 * and the bridge is a real AuthNewBridgeImpl. The test records every emitted needSelectTab and
 * checks the opening state's pages. It then switches tabs through the bridge to confirm that only
 * the first state asked for a tab selection.
 */
package app.authnew

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import app.contract.SilentLogger
import com.welteza.app.model.AuthNewBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * New auth flow: the screen opens on the requested tab once, prefilled only there, and the user's
 * later tab switches are not overridden.
 */
@RunWith(AndroidJUnit4::class)
class AuthNewViewModelTest {

    @Before
    fun koin() {
        // Koin is started before each test and stopped after it, so each test gets a fresh graph
        // and the global context is free for the next one.
        startKoin { modules(module { single<AppLogger> { SilentLogger } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun opensOnTheRequestedTabOnceWithItsCredential() {
        val bridge = AuthNewBridgeImpl()
        val viewModel = AuthNewViewModel(AuthNewBundle(AuthTab.LOGIN, "ivan"), bridge)
        val selections = mutableListOf<Boolean>()
        var state: AuthNewViewState? = null
        // Records needSelectTab from every emission; the idle below delivers the initial one.
        viewModel.viewState.observeForever { state = it; selections += it.needSelectTab }
        shadowOf(Looper.getMainLooper()).idle()

        val pages = state!!.pageViewItems.items.map { (it as AuthTabItem).bundle }
        // The phone tab comes first with no credential. Only the requested login tab is prefilled.
        assertEquals(listOf(AuthTab.PHONE to null, AuthTab.LOGIN to "ivan"), pages.map { it.authTab to it.initCredentialValue })

        bridge.setAuthTab(AuthTab.PHONE)
        shadowOf(Looper.getMainLooper()).idle()
        bridge.setAuthTab(AuthTab.LOGIN)
        shadowOf(Looper.getMainLooper()).idle()
        // Three emissions: true for the opening selection, then false for each of the user's two
        // switches.
        assertEquals(listOf(true, false, false), selections)
    }
}
