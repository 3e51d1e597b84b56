/*
 * Signs in through a real main activity, opens the promo code dialog with its navigation command,
 * and fills in and taps the dialog's views. The backend starts the user at 100 and knows one code
 * worth 500, so a successful activation must leave 600 both on the server and in UserRepository2.
 * The activation and the balance reload complete asynchronously, so the test alternates idling the
 * main looper with short real sleeps until the app's balance reaches 600.
 */
package app.promocode2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import backend.PromotionsStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.EnterPromoCodeDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration

/** Promo codes: a code entered in the dialog is registered for the user, its sum credited, and the app reloads the balance. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ActivatePromoCodeDialogTest {

    /**
     * 100 on the account plus 500 for WELCOME gives the 600 both checks expect.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList(),
        promotions = PromotionsStandIn.Data(promoCodes = mapOf("WELCOME" to BigDecimal("500"))),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun anActivatedCodeIsCreditedAndTheBalanceReloaded() {
        pointAppAt(backend)
        val users = GlobalContext.get().get<UserRepository2>()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)

        EnterPromoCodeDialogNavCmd().execute(main, emptyMap())
        // The dialog is shown through a fragment transaction; a second of looper time lets it
        // attach before its view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // find also searches child fragment managers; !! fails the test if the dialog was never
        // added.
        val dialog = find(main.supportFragmentManager)!!.requireView()
        dialog.findViewById<EditTextWrapper>(R.id.promo_code_edit_text).internalEditText.setText("WELCOME")
        // The click goes to the activate button's inner background_view, not to the button view
        // itself.
        dialog.findViewById<View>(R.id.activate_promo_code_button).findViewById<View>(R.id.background_view).performClick()
        // At most 100 rounds, each with 100 ms of looper time and 20 ms of real sleep (10 s and 2
        // s in all); once the balance compares equal to 600, the remaining rounds do nothing.
        repeat(100) { if (users.user?.balance?.value?.compareTo(BigDecimal("600")) != 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        assertEquals(BigDecimal("600"), backend.balance("ivan"))
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 600.00
        // would not equal 600.
        assertEquals(0, BigDecimal("600").compareTo(users.user!!.balance.value))
    }

    /**
     * Depth first: this manager's own fragments are checked before any child manager, and null
     * comes back when no level holds the dialog.
     */
    private fun find(manager: FragmentManager): Fragment? =
        manager.fragments.firstOrNull { it is ActivatePromoCodeDialog } ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
}
