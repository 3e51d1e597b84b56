package app.nav.fastbetsettings

import app.contract.proxy
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.SilentLogger
import app.lansavo.items.LansaVoItemsFactory
import app.settings.items.NeedAuthItem
import app.livechat2.BalanceStorage
import app.repository.UserRepository2
import app.settings.items.ChangeableSettingItem
import app.storage.ObroNoStorage
import app.storage.ZalriTixStore
import com.welteza.app.model.User
import com.welteza.app.model.setting.SNavCmd
import com.welteza.app.model.testUser
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Fast bet settings: a guest is asked to log in; a user's switch turns fast bet on and shows it on. */
@RunWith(AndroidJUnit4::class)
class LansaVoSettingsViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private fun preferences(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store = ZalriTixStore(
        preferences("bets"), BetCurrencyFormatter(), SettingsStore(application, ObroNoStorage(preferences("sign"))),
    )

    @Before
    fun koin() {
        startKoin {
            modules(module {
                single<AppLogger> { SilentLogger }; single { BetCurrencyFormatter() }
                single<BalanceStorage> { store }
                single<AnalyticsListener> {
                    object : AnalyticsListener {
                        override fun onUserUpdated(user: User) = Unit
                        override fun onReportReady(event: AnalyticsEvent) = Unit
                        override fun onFlush() = Unit
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theSwitchTurnsFastBetOnForALoggedInUser() {
        val user = MutableStateFlow<User?>(null)
        val users = proxy<UserRepository2> { if (it == "getUserFlow" || it == "getUserState") user else null }
        val viewModel = LansaVoSettingsViewModel(store, users, LansaVoItemsFactory())
        var items: List<FlexibleItem> = emptyList()
        viewModel.viewItems.observeForever { items = it }
        until { items == listOf(NeedAuthItem) }

        user.value = testUser()
        store.setUser(user.value)
        until { items.any { it is ChangeableSettingItem } }
        val off = items.filterIsInstance<ChangeableSettingItem>().single()
        assertEquals(false, off.isChecked)

        (off.navCmd as SNavCmd).execute(null as android.app.Activity?)
        until { items.filterIsInstance<ChangeableSettingItem>().single().isChecked }
        assertTrue(store.balanceFlow().value.value)
    }

    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
