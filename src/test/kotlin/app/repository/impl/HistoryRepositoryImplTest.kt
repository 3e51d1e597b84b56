/*
 * Places a stake of 40 through the stake sheet as bettor "anna", taking her balance from 100 to
 * 60. It then cashes the bet out from the bet history list and confirms in an alert dialog. The
 * offer of 40 equals the stake, so the balance returns to 100 on the server and in
 * UserRepository2, and the row shows the sold result. The second test works below the UI: it
 * places the bet through the coupon API, then calls HistoryRepositoryImpl directly with a price
 * the server did not offer. It expects a 406 and no money moved.
 */
package app.repository.impl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.stakeSheet
import app.contract.stopApp
import app.contract.tap
import app.contract.tapStake
import app.contract.typeAmount
import app.contract.viewWithText
import app.mivitec.MiviTecDialog
import app.repository.UserRepository2
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.work.networkext.exceptions.BaseNetworkException
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import model.CashOutIntent
import model.HistoryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Cash-out: an open bet's row sells it at the server's offer, the money returns and the row shows it sold. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
class HistoryRepositoryImplTest {

    private val backend = bettingStandIn()

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun anOpenBetIsCashedOutFromItsRow() {
        val main = openAsBettor(backend)
        tapStake(main, 11, "W1")
        typeAmount(main.stakeSheet(), "40")
        tap(main.stakeSheet().findViewById(R.id.place_bet_button))
        // dismissAllowingStateLoss cannot throw even if the activity's state has already been
        // saved.
        awaitDialog(main, MiviTecDialog::class.java)!!.dismissAllowingStateLoss()

        HistoryNavCmd().execute(main, emptyMap())
        // A function, not a value: the list is looked up again on every call, since it exists only
        // once the history screen is shown.
        val list = { main.findViewById<RecyclerView>(R.id.history_list) }
        // Waits until the bet's row has bound its sell button.
        awaitScreens { list()?.findViewById<View>(R.id.sell_button)?.isShown == true }
        tap(list().findViewById(R.id.sell_button))
        // The confirmation is a platform AlertDialog, which ShadowAlertDialog tracks.
        awaitScreens { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        // The offer is the full stake of 40.
        assertNotNull(viewWithText(ask.window!!.decorView, "Sell the bet for 40?"))
        ask.findViewById<View>(R.id.positive_text_view).performClick()

        val users = GlobalContext.get().get<UserRepository2>()
        // 60 after the bet plus 40 back gives 100.
        awaitScreens { users.user!!.balance.value.compareTo(BigDecimal("100")) == 0 }
        assertEquals(0, BigDecimal("100").compareTo(backend.balance("anna")))
        assertEquals(0, BigDecimal("100").compareTo(users.user!!.balance.value))
        val sold = main.getString(R.string.history_bet_result_sold)
        // The row is redrawn with the sold result.
        awaitScreens { viewWithText(list(), sold) != null }
        assertNotNull(viewWithText(list(), sold))
    }

    @Test
    fun aBetIsSoldOnlyAtTheOfferedPrice() = runBlocking {
        openAsBettor(backend)
        val koin = GlobalContext.get()
        // Places a stake of 40 on match 11's stake s1 straight through the coupon API, leaving 60.
        koin.get<ApiScope>().apiCall().provide().couponApi.updateCouponSelection("40", "11:s1", "market", false, null, 1, StrategyOfChangedCoefficient.NONE, false)
        val repository = koin.get<HistoryRepositoryImpl>()
        // single() requires the history to hold exactly this one bet.
        val bet = repository.getEvents(HistoryRequest.ALL, 0).items.single()

        // 39 is not the offered price; runCatching keeps the failure so its code can be checked.
        val changed = runCatching { repository.saveEvent(CashOutIntent(bet.id, "39")) }.exceptionOrNull()
        // The cast fails the test if nothing, or any other exception, was thrown.
        assertEquals(406, (changed as BaseNetworkException).code)
        // Still 60: the refused cash-out credited nothing.
        assertEquals(0, BigDecimal("60").compareTo(backend.balance("anna")))
    }
}
