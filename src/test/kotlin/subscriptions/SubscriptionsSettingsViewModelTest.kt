package subscriptions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SubscriptionsSettingsNavCmd
import com.welteza.app.ui.subscriptionsSettingsFlow.SubscriptionsSettingsFragment
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Subscription settings: the screen draws a switch for each of the customer's topics per channel, as the subscriptions API keeps them, and a switch changes that topic there. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SubscriptionsSettingsViewModelTest {

    /**
     * The account signed in below, with a balance of 100.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        // The app is stopped before the backend is closed.
        stopApp()
        backend.close()
    }

    @Test
    fun aSwitchSubscribesTheCustomerToItsTopicOnTheServer() {
        // The test keeps this object so it can read later whether the server turned the topic on.
        val offers = BackendStandIn.Subscription("ivan", "Action", "MobilePush", subscribed = false)
        backend.subscriptions += listOf(offers, BackendStandIn.Subscription("ivan", "Information", "MobilePush", subscribed = true), BackendStandIn.Subscription("ivan", "", "Sms", subscribed = true))
        // The subscriptions API's address is a setting of the run's config.
        pointAppAt(backend)
        // setup() brings the activity to resumed, which signIn and the nav command need.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        SubscriptionsSettingsNavCmd().execute(main, emptyMap())

        // The screen draws a switch for each push topic, as the server keeps it.
        fun switches(view: View): List<CompoundButton> = when (view) {
            is CompoundButton -> listOf(view).filter { it.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The lambda looks the fragment up again each time, so a view rebuilt after a state change
        // is still found. single() throws if there is none.
        val screen = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SubscriptionsSettingsFragment>().single().requireView() }
        // The wait lasts until the fragment exists and at least two visible switches have been
        // drawn. Hidden CompoundButtons are left out by the search above.
        awaitMainLooper { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SubscriptionsSettingsFragment } && switches(screen()).size >= 2 }
        // Expected order: the first switch is on and the second is off. The click below shows the
        // second one belongs to the "Action" topic.
        assertEquals(listOf(true, false), switches(screen()).take(2).map { it.isChecked })
        // Each row names its topic beside its switch.
        val name = (switches(screen())[0].parent as View).findViewById<TextView>(R.id.name_text_view)
        // If the label is hidden or has no width yet, takeIf yields null and toString() gives
        // "null", so the assertion fails instead of reading an unlaid view.
        assertEquals("News and updates", name.takeIf { it.isShown && it.width > 0 }?.text.toString())

        // Clicking the second switch, which is off, asks the app to subscribe to that topic.
        switches(screen())[1].performClick()
        awaitMainLooper { offers.subscribed && switches(screen())[1].isChecked }
        assertTrue(offers.subscribed)
        assertTrue(switches(screen())[1].isChecked)
    }
}
