/*
 * Each test opens the app as the signed-in bettor "anna" through openAsBettor, then works the
 * screen with the contract helpers. It taps a stake by match id and name, types an amount into the
 * stake sheet and taps place bet. Results are read in three places: the dialog shown
 * (MiviTecDialog on success, TalriLixDialogFragment on refusal), the backend's stored balance and
 * the balance in UserRepository2. The balance starts at 100, since a stake of 10 leaves 90.
 * Balances are compared with compareTo, so their scale does not matter.
 */
package app.repository.impl

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.shownDialog
import app.contract.stakeSheet
import app.contract.stopApp
import app.contract.tap
import app.contract.tapStake
import app.contract.typeAmount
import app.contract.viewWithText
import app.livechat2.BalanceStorage
import app.mivitec.MiviTecDialog
import app.repository.UserRepository2
import app.talriLix.TalriLixDialogFragment
import app.util.parseDecimal
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** A single bet: a stake tapped on its match opens the single-bet sheet, whose bet the server takes from the balance, or refuses. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
class CouponRepositoryImplTest {

    private val backend = bettingStandIn()

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun aSingleBetFromTheStakesSheetOpensItsResult() {
        val main = openAsBettor(backend)
        // Match 11's W1 stake, whose odds the result dialog shows as 2.5.
        tapStake(main, 11, "W1")
        typeAmount(main.stakeSheet(), "10")
        tap(main.stakeSheet().findViewById(R.id.place_bet_button))

        val result = awaitDialog(main, MiviTecDialog::class.java)!!.requireView()
        // The result shows the odds, 2.5, and the payout, 10 × 2.5 = 25.
        assertNotNull(viewWithText(result, "2.5"))
        assertNotNull(viewWithText(result, "25"))
        // The stake is taken at once: 100 − 10 = 90 on the server, and the app shows the same.
        assertEquals(0, BigDecimal("90").compareTo(backend.balance("anna")))
        assertEquals(0, BigDecimal("90").compareTo(GlobalContext.get().get<UserRepository2>().user!!.balance.value))

        // The bet left the coupon empty, so the next stake tapped opens the single-bet sheet again.
        tap(result.findViewById(R.id.close_button))
        // The result dialog must be gone before the next stake is tapped.
        awaitScreens { shownDialog(main, MiviTecDialog::class.java) == null }
        tapStake(main, 12, "W1")
        awaitScreens { main.stakeSheet().isShown }
        assertTrue(main.stakeSheet().isShown)
        typeAmount(main.stakeSheet(), "10")
        tap(main.stakeSheet().findViewById(R.id.place_bet_button))
        // For match 12 only the payout, 18, is checked.
        assertNotNull(viewWithText(awaitDialog(main, MiviTecDialog::class.java)!!.requireView(), "18"))
        // A second stake of 10: 90 − 10 = 80.
        assertEquals(0, BigDecimal("80").compareTo(backend.balance("anna")))
    }

    @Test
    fun aBetTheServerRefusesOpensTheFailedBetDialog() {
        val main = openAsBettor(backend)
        // Spent elsewhere since the app last read the balance.
        backend.account("anna")!!.balance = BigDecimal("5")
        tapStake(main, 11, "W1")
        typeAmount(main.stakeSheet(), "10")
        tap(main.stakeSheet().findViewById(R.id.place_bet_button))

        // A refusal opens the failed-bet dialog and no result dialog.
        assertNotNull(awaitDialog(main, TalriLixDialogFragment::class.java))
        assertNull(shownDialog(main, MiviTecDialog::class.java))
        // A refused bet takes nothing, so the balance is still 5.
        assertEquals(0, BigDecimal("5").compareTo(backend.balance("anna")))
    }

    @Test
    fun aSecondTapOnPlaceBetWhileTheFirstIsUnderWayPlacesNoSecondBet() {
        val main = openAsBettor(backend)
        tapStake(main, 11, "W1")
        typeAmount(main.stakeSheet(), "10")
        // Kept so that the second tap reaches the same view without looking the sheet up again.
        val button = main.stakeSheet().findViewById<View>(R.id.place_bet_button)
        tap(button)
        // A second later (past the button's 750 ms), with the first bet still under way and the sheet not yet
        // redrawn (the main looper not run between the taps), the user taps again.
        Thread.sleep(100)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The second tap clicks background_view directly.
        button.findViewById<View>(R.id.background_view).performClick()

        assertNotNull(awaitDialog(main, MiviTecDialog::class.java))
        // Time for a second bet, had one gone out, to reach the server.
        Thread.sleep(1000)
        // 100 − 10 = 90: exactly one bet reached the server.
        assertEquals(0, BigDecimal("90").compareTo(backend.balance("anna")))
    }

    @Test
    fun theSheetsPlusRaisesTheAmountByThePlusStepAndItsMinusLowersItByTheMinusStep() {
        val main = openAsBettor(backend)
        // BalanceStorage supplies the step sizes the plus and minus buttons apply.
        val storage = GlobalContext.get().get<BalanceStorage>()
        tapStake(main, 11, "W1")
        typeAmount(main.stakeSheet(), "40")
        val field = main.stakeSheet().findViewById<TextView>(R.id.amount_edit_text)
        // Taps a button, waits until the field parses to the expected value, and returns what it
        // then shows; parseDecimal yields null for text that does not parse, which keeps the wait
        // going.
        fun click(id: Int, expected: BigDecimal): BigDecimal {
            tap(main.stakeSheet().findViewById(id))
            awaitScreens { field.text.toString().parseDecimal()?.compareTo(expected) == 0 }
            return field.text.toString().parseDecimal()!!
        }

        // Plus adds getUpperLimit to the typed 40.
        val raised = BigDecimal(40) + storage.getUpperLimit()
        assertEquals(0, click(R.id.plus_button, raised).compareTo(raised))
        // Minus takes getLastWithdrawal from the raised amount, so the two steps are checked
        // separately and may differ.
        val lowered = raised - storage.getLastWithdrawal()
        assertEquals(0, click(R.id.minus_button, lowered).compareTo(lowered))
    }
}
