/*
 * Drives the fast bet popup on a real main activity under Robolectric. Each test opens the popup
 * through DefaultLansaVoDialogNavCmd for the settings screen and finds it in the activity's
 * fragment manager, using its class name as the tag. The main looper is advanced after every step
 * so that posted work runs. The first test checks the amount BalanceStorage holds, both directly
 * and through a newly resolved LansaVoViewModel; the second checks how the popup is dismissed.
 */
package lansavo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import app.livechat2.BalanceStorage
import app.util.parseDecimal
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DefaultLansaVoDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Fast bet popup: an amount under the minimum bet is refused; plus adds the bet step and OK saves the fast bet amount, which the popup shows next time; the back key closes it for good. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LansaVoDialogTest {

    @After
    fun tearDown() {
        // JUnit calls @After methods even when the test fails, so the app is stopped after every
        // test in this class.
        stopApp()
    }

    @Test
    fun anAmountUnderTheMinimumIsRefusedAndPlusThenOkSavesTheFastBet() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Resolved from the global Koin context. The test reads the saved fast bet amount through
        // getLowerLimit and the bet step that plus adds through getUpperLimit.
        val storage = GlobalContext.get().get<BalanceStorage>()
        // The popup is looked up by this tag, so open() and the null checks below depend on it
        // being shown under its class name.
        val tag = LansaVoDialog::class.java.name
        fun open(): View {
            DefaultLansaVoDialogNavCmd(Screen.SETTINGS).execute(main, emptyMap())
            // Idling a second of fake time lets the fragment transaction and any delayed work run
            // before the fragment is looked up.
            looper.idleFor(Duration.ofSeconds(1))
            return main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }
        fun click(dialog: View, id: Int) {
            dialog.findViewById<View>(id).performClick()
            looper.idleFor(Duration.ofSeconds(1))
        }
        // The amount the popup starts from (its field clears once it takes focus, for typing).
        fun startAmount() = GlobalContext.get().get<LansaVoViewModel> { parametersOf(Screen.SETTINGS) }.stateLiveData
            .also { looper.idle() }.value!!.viewState.amountText.parseDecimal()!!

        val saved = storage.getLowerLimit()
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 100 and 100.00 would not be equal.
        assertEquals(0, startAmount().compareTo(saved))
        val dialog = open()
        // Zero is below any positive minimum bet, so OK must refuse it: the popup stays open and
        // the stored amount is unchanged.
        dialog.findViewById<TextView>(R.id.amount_edit_text).text = "0"
        looper.idleFor(Duration.ofSeconds(1))
        click(dialog, R.id.ok_button)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(0, storage.getLowerLimit().compareTo(saved))

        // Puts back a valid amount before plus, so the result is the saved amount plus one step;
        // for example, 100 with a step of 50 gives 150.
        dialog.findViewById<TextView>(R.id.amount_edit_text).text = saved.toPlainString()
        looper.idleFor(Duration.ofSeconds(1))
        click(dialog, R.id.plus_button)
        click(dialog, R.id.ok_button)
        // A valid OK closes the popup. The new amount reaches storage and is also the starting
        // amount of a freshly resolved view model.
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        val expected = saved + storage.getUpperLimit()
        assertEquals(0, storage.getLowerLimit().compareTo(expected))
        assertEquals(0, startAmount().compareTo(expected))
    }

    @Test
    fun theBackKeyClosesThePopupForGood() {
        val screen = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup()
        val main = screen.get()
        val looper = shadowOf(Looper.getMainLooper())
        val tag = LansaVoDialog::class.java.name
        DefaultLansaVoDialogNavCmd(Screen.SETTINGS).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        // The Dialog object is kept so it can still be checked after its fragment has been
        // removed.
        val dialog = (main.supportFragmentManager.findFragmentByTag(tag) as LansaVoDialog).requireDialog()

        dialog.onBackPressed()
        looper.idleFor(Duration.ofSeconds(1))
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))

        // Cycling the activity through stop and start checks that the popup does not come back
        // when the screen returns.
        screen.pause().stop().start().resume()
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
    }
}
