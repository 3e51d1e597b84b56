/*
 * Checks the Drive promotion end to end against a BackendStandIn. Each test points the app's Koin
 * graph at the backend, signs the user in and runs the view model's activation job. The first test
 * reads the result from three places: the backend's promotion record, the signed-in user's info in
 * UserRepository2 and the view model's pending navigation command. The second test then places a
 * bet through the coupon API and waits for MyTicketsViewModel to list the resulting ticket.
 */
package app.args.drive

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import app.ui.myTickets.MyTicketListItem
import app.welnovan.mytickets.MyTicketsViewModel
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.navCmd.DriveActivatedNavCmd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The Drive promo contest: a signed-in user takes part, the server enrols them and the app marks them activated. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class DriveViewModelTest {

    /**
     * One user with a balance and one match with a single stake s1. The second test's selection
     * string "11:s1" names this match and this stake.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 4_000_000_000, false, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5"))))),
    )

    @After
    fun tearDown() {
        // Runs after every test, passed or failed, so no app state or open backend carries over
        // into the next test.
        stopApp()
        backend.close()
    }

    @Test
    fun aUserWhoTakesPartIsEnrolledAndShownTheActivatedDialog() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val users = GlobalContext.get().get<UserRepository2>()
        val viewModel = GlobalContext.get().get<DriveViewModel>()

        // runBlocking waits for the job itself. The looper idle then runs any work the job posted
        // to the main thread before the assertions read it.
        runBlocking { WannaActivateJob(viewModel).invoke() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(backend.promotions.driveSince("ivan") != null)
        assertTrue(users.user!!.info.isDriveActivated)
        // The expected value is the DriveActivatedNavCmd object itself, so equality holds only if
        // the view model emitted that command.
        assertEquals(DriveActivatedNavCmd, viewModel.navCommands.navCommands.value)
    }

    @Test
    fun aBetPlacedAfterTakingPartIsADriveCoupon() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val koin = GlobalContext.get()
        runBlocking { WannaActivateJob(koin.get<DriveViewModel>()).invoke() }
        runBlocking { koin.get<ApiScope>().apiCall().provide().couponApi.updateCouponSelection("40", "11:s1", "market", false, null, 1, StrategyOfChangedCoefficient.NONE, false) }

        // The profile's drive tab lists the user's coupons.
        val tickets = koin.get<MyTicketsViewModel>().myTickets
        // observeForever keeps the LiveData active so it loads and updates value. The empty body
        // ignores the events.
        tickets.observeForever { }
        fun numbers() = tickets.value.orEmpty().filterIsInstance<MyTicketListItem>().map { it.myTicket.number }
        // Tickets load asynchronously, so the main looper runs until the list is non-empty. The
        // one bet placed above must yield exactly one ticket, numbered 000001.
        awaitMainLooper { numbers().isNotEmpty() }
        assertEquals(listOf("000001"), numbers())
    }
}
