package subscriptions

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.api.overrideModules
import app.config.SettingsStore
import app.contract.stopApp
import app.network.impl.AdditionalApiProvider
import app.repository.UserRepository2
import app.settings.ApiCredentials
import app.settings.items.ChangeableSettingItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.setting.SSubscriptionStateCmd
import com.welteza.app.model.testUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.annotation.Config

/** Subscription settings: the customer's topics per channel come from the subscriptions API, and a switch changes that topic there. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SubscriptionsSettingsViewModelTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aSwitchSubscribesTheCustomerToItsTopicOnTheServer() {
        val koin = GlobalContext.get()
        val offers = BackendStandIn.Subscription("user42", "Action", "MobilePush", subscribed = false)
        backend.subscriptions += listOf(offers, BackendStandIn.Subscription("user42", "Information", "MobilePush", subscribed = true), BackendStandIn.Subscription("user42", "", "Sms", subscribed = true))
        // The subscriptions API's address is a setting: it points at this machine.
        val settings = koin.get<SettingsStore>()
        settings.setMainConfig(settings.analyticsConfig.let { config ->
            val credentials = config.additionalApiSettings.galvenorApiSettings
            config.copy(additionalApiSettings = config.additionalApiSettings.copy(galvenorApiSettings = ApiCredentials(credentials.timestamp, backend.url, credentials.secretKey)))
        })
        overrideModules(module { single<ApiScope> { backendApiScope(backend.url, galvenor = koin.get<AdditionalApiProvider>().galvenor) } })
        koin.get<UserRepository2>().updateUser(testUser())
        val content = koin.get<SubscriptionsSettingsViewModel>().getContentFlow()

        // The e-mail topics stay off until the user has a confirmed address.
        fun switches() = runBlocking { withTimeout(10_000) { content.first { items -> items.any { it is ChangeableSettingItem && it.isChecked } } } }
            .filterIsInstance<ChangeableSettingItem>().filter { it.isVisible }
        assertEquals(listOf(true, false, true), switches().map { it.isChecked })
        val offersSwitch = switches().single { !it.isChecked }
        (offersSwitch.navCmd as SSubscriptionStateCmd).execute(null as android.app.Activity?)
        repeat(200) { if (!offers.subscribed) Thread.sleep(20) }
        assertTrue(offers.subscribed)
    }
}
