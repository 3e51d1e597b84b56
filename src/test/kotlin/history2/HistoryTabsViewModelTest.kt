/*
 * Places bets through the coupon API taken from the app's Koin graph against the betting backend,
 * then checks the history list and the clear-history state on a 411 by 891 dp screen. Each test
 * calls openAsBettor before placeBets, because placeBets resolves ApiScope from the running Koin
 * graph. The first test finds each bet's row by its title and reads the other values inside that
 * row only. The second test re-saves the first listed event through the repository, then follows
 * canClearState through a refresh, a clear, and a second refresh.
 */
package history2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.stopApp
import app.contract.viewWithText
import app.impl.EventsImpl
import app.repository.impl.HistoryRepositoryImpl
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.navCmd.HistoryNavCmd
import kotlinx.coroutines.runBlocking
import model.HistoryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The bet history: each placed bet in its row, and the clear button, offered while sold bets can be cleared. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
class HistoryTabsViewModelTest {

    private val backend = bettingStandIn()

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    /** A single on Spartak - Zenit (10) and an express of it and Kazan - Ural (20), as the coupon sends them. */
    private fun placeBets() = runBlocking {
        val coupon = GlobalContext.get().get<ApiScope>().apiCall().provide().couponApi
        // Selects outcome 11:s1 as a single with the stake "10".
        coupon.updateCouponSelection("10", "11:s1", "market", false, null, 1, StrategyOfChangedCoefficient.NONE, false)
        // Adds 11:s1 and then 12:s1 as the two events of the express, which updateCouponBet stakes
        // with "20".
        coupon.addToCoupon("11:s1", "market", false, "", 1, false)
        coupon.addToCoupon("12:s1", "market", false, "", 2, false)
        coupon.updateCouponBet("20", null, StrategyOfChangedCoefficient.NONE, false)
    }

    @Test
    fun theHistoryShowsEachPlacedBetInItsRow() {
        val main = openAsBettor(backend)
        placeBets()

        HistoryNavCmd().execute(main, emptyMap())
        // A lambda, so each call looks the list up again as the screen changes.
        val list = { main.findViewById<RecyclerView>(R.id.history_list) }
        // Waits until the list exists and shows the single's title.
        awaitScreens { list()?.let { viewWithText(it, "Spartak - Zenit") } != null }
        // The title's parent view is taken as the row, so the outcome, odds and stake must appear
        // in the same row as the title.
        val single = viewWithText(list(), "Spartak - Zenit")!!.parent as View
        assertNotNull(viewWithText(single, "W1"))
        assertNotNull(viewWithText(single, "2.5"))
        assertNotNull(viewWithText(single, "10"))
        val express = viewWithText(list(), "Express")!!.parent as View
        // The express row shows the localized prefix followed by " 2", for its two events.
        assertNotNull(viewWithText(express, main.getString(R.string.history_express_event_name_prefix) + " 2"))
        assertNotNull(viewWithText(express, "4.5"))
        assertNotNull(viewWithText(express, "20"))
    }

    @Test
    fun aSoldBetCanBeClearedOnceThenTheButtonGoes() {
        openAsBettor(backend)
        placeBets()
        val koin = GlobalContext.get()
        val history = koin.get<HistoryRepositoryImpl>()
        // Re-saves the first listed event through the repository. After this, the view model
        // reports that something can be cleared.
        runBlocking { history.saveEvent(history.getEvent(history.getEvents(HistoryRequest.ALL, 0).items.first().id)!!) }
        val viewModel = koin.get<HistoryTabsViewModel>()

        // The list reports a reload; the screen asks whether anything can be cleared.
        koin.get<EventsImpl>().onCheckClearHistory(CheckClearHistoryEvent.REFRESH)
        awaitScreens { viewModel.canClearState.value }
        assertEquals(true, viewModel.canClearState.value)

        // Clearing sets canClearState to false at once and leaves one of the two events in the
        // history.
        runBlocking { viewModel.wannaClearHistory() }
        assertEquals(false, viewModel.canClearState.value)
        assertEquals(1, runBlocking { history.getEvents(HistoryRequest.ALL, 0) }.items.size)
        koin.get<EventsImpl>().onCheckClearHistory(CheckClearHistoryEvent.REFRESH)
        // Here awaitScreens serves only as a delay. The post-increment makes the condition true on
        // the 21st check, and the state must still be false after that.
        var rounds = 0
        awaitScreens { rounds++ == 20 }
        assertEquals(false, viewModel.canClearState.value)
    }
}
