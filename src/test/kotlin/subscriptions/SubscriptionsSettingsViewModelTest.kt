package subscriptions

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.settings.items.ChangeableSettingItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.setting.SSubscriptionStateCmd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Subscription settings: the customer's topics per channel come from the subscriptions API, and a switch changes that topic there. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SubscriptionsSettingsViewModelTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aSwitchSubscribesTheCustomerToItsTopicOnTheServer() {
        val koin = GlobalContext.get()
        val offers = BackendStandIn.Subscription("ivan", "Action", "MobilePush", subscribed = false)
        backend.subscriptions += listOf(offers, BackendStandIn.Subscription("ivan", "Information", "MobilePush", subscribed = true), BackendStandIn.Subscription("ivan", "", "Sms", subscribed = true))
        // The subscriptions API's address is a setting of the run's config.
        pointAppAt(backend)
        signIn("ivan", "pw1")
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
