/*
 * Drives the app's API implementations through real Retrofit calls against a BackendStandIn that
 * holds one user and three matches. Every implementation is built the same way: the shared config,
 * handlers and storage, plus retrofit.create(), whose service interface Kotlin infers from the
 * constructor parameter. Tests that need a session first log in, then wrap the returned session in
 * a Labeled whose title carries it into the coupon and ticket calls. Afterwards the test reads
 * state back from the backend and the user object: the codes the backend sent, the changed
 * password and the balance left after a bet.
 */
package api.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import api3.BaseApiV1Config
import api3.Labeled
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import com.work.networkext.exceptions.BaseNetworkException
import error401handler.api.Error401Handler
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import com.welteza.app.model.StrategyOfChangedCoefficient
import model.Bet
import model.Championship
import model.HistoryRequest
import model.Sport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/** The app's API implementations over its Retrofit interfaces, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ApiImplBackendTest {

    /**
     * The only registered user. The recovery test expects the password change to show on this same
     * object.
     */
    private val user = BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")
    /**
     * Three matches in two sports and two championships. Only match 11 carries a stake: s1 at odd
     * 2.5, which the coupon and bet tests address as "11:s1".
     */
    private val backend = BackendStandIn(
        users = listOf(user),
        matches = listOf(
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 4_000_000_000, false, emptyList()),
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_000, true, listOf(BackendStandIn.Stake("s1", "Spartak wins", BigDecimal("2.5")))),
            BackendStandIn.Match(13, "CSKA - Rostov", 1, "Football", 7, "Premier League", 2_000, false, emptyList()),
        ),
    )
    /**
     * The app's own newRetrofitBuilder, pointed at the backend's URL, with a Gson converter added
     * to parse the JSON replies.
     */
    private val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * Aimed at the same URL, with no extra headers and the optional headers left null.
     */
    private val config = BaseApiV1Config(
        url = backend.url, secret = "s", headers = emptyMap(), platform = "android", timeShift = 0,
        xDeviceHeader = null, googleMetricsHeader = null, isChampComment2Allowed = false,
    )
    /**
     * Anonymous caller: a null title means no session, which suits the calls made before login.
     */
    private val provider = object : Labeled {
        override val title: String? = null
        override val count = 1
    }
    /**
     * Never asks to repeat a request, so a 401 reaches the test as an exception rather than being
     * retried.
     */
    private val error401Handler = object : Error401Handler {
        override val url = backend.url
        override suspend fun couldRepeatRequest(session: String?, throwable: Throwable) = false
    }
    /**
     * Logs nothing. toErrorModel throws, so any path that needs it fails the test at once.
     */
    private val storage = object : HttpDataStorage {
        override fun saveError(httpLogEntry: HttpLogEntry) = Unit
        override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
        override suspend fun logError(requestId: String, throwable: Throwable) = Unit
    }

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own backend, and this
     * closes it.
     */
    @After
    fun stop() = backend.close()

    @Test
    fun sportsAndChampionshipsAreMappedFromTheServersLists() = runBlocking {
        val sports = SportsApiImpl(config, provider, error401Handler, storage, retrofit.create())
        // The server lists sports by id; the app orders them by their offset.
        assertEquals(listOf(Sport(2, "Volleyball", null), Sport(1, "Football", null)), sports.getAllSports())
        // getSportsList keeps only Football here. The expected 2 equals the number of Football
        // matches in the backend (11 and 13).
        assertEquals(listOf(Sport(1, "Football", 2)), sports.getSportsList())

        val champs = ChampsApiImpl(config, provider, error401Handler, storage, retrofit.create())
        // Premier League is the only championship expected, again with 2 beside it, equal to its
        // two matches above.
        assertEquals(listOf(Championship(7, "Premier League", "Football", 2)), champs.loadChamps(0, true, 1))
    }

    @Test
    fun recoveryChecksTheCodeSentToThePhoneThenSetsThePassword() = runBlocking {
        val recovery = RecoveryApiImpl(config, provider, error401Handler, storage, retrofit.create())
        // The backend records the code it sends. The !! fails the test if no code was sent to that
        // phone.
        recovery.repeatRecoveryIntent("79000000001")
        val code = backend.lastCode("79000000001")!!

        // Picks a code that cannot match the real one: 2222 when the real code is 1111, otherwise
        // 1111.
        val wrong = runCatching { recovery.requestRecovery("79000000001", if (code == "1111") "2222" else "1111") }
        assertEquals(403, (wrong.exceptionOrNull() as BaseNetworkException).code)

        // The correct code must pass requestRecovery before confirmRecovery, which takes it again
        // together with the new password twice.
        recovery.requestRecovery("79000000001", code)
        recovery.confirmRecovery("79000000001", code, "newpw", "newpw")
        assertEquals("newpw", user.password)
    }

    @Test
    fun aRefusedCodeIsToldApartFromAnUnknownPhone() = runBlocking {
        val auth = SmsAuthApiImpl(config, provider, error401Handler, storage, retrofit.create())
        // The returned message id is what checkCode needs alongside the code and the phone.
        val messageId = auth.sendCodeSimple("79000000001", null, null, null)
        val code = backend.lastCode("79000000001")!!

        // A wrong code maps to IncorrectCodeException, not to a generic network error.
        val wrong = runCatching { auth.checkCode(if (code == "1111") "2222" else "1111", "79000000001", messageId) }
        assertTrue(wrong.exceptionOrNull() is IncorrectCodeException)
        // The failed attempt does not spoil the message: the right code still returns a non-blank
        // result.
        assertTrue(auth.checkCode(code, "79000000001", messageId).isNotBlank())

        // A phone with no registered user still gets a code. Checking that correct code then fails
        // with UserNotFoundException, which is what tells the two failures apart.
        val stranger = auth.sendCodeSimple("79000000002", null, null, null)
        val unknown = runCatching { auth.checkCode(backend.lastCode("79000000002")!!, "79000000002", stranger) }
        assertTrue(unknown.exceptionOrNull() is UserNotFoundException)
    }

    @Test
    fun loginGivesTheUserWithTheBalanceOfHisSession() = runBlocking {
        val login = LoginApiImpl(config, provider, error401Handler, storage, retrofit.create())
        val result = login.loginWithCredentials("ivan", "pw1")
        assertEquals("ivan", result.userInfo.login)
        // compareTo rather than equals, because BigDecimal equals also compares scale: 100 and
        // 100.00 differ under equals, while compareTo gives 0.
        assertEquals(0, BigDecimal("100").compareTo(result.balance.value))

        assertTrue(runCatching { login.loginWithCredentials("ivan", "wrong") }.exceptionOrNull() is BaseNetworkException)
    }

    @Test
    fun aStakeAddedToTheCouponComesBackWithItsMatchAndOdd() = runBlocking {
        // Logs in first, because the coupon calls need the user's session.
        val session = LoginApiImpl(config, provider, error401Handler, storage, retrofit.create())
            .loginWithCredentials("ivan", "pw1").userInfo.session
        // The session goes in as the title, which is where the API implementations read the
        // session from.
        val signedIn = object : Labeled {
            override val title: String? = session
            override val count = 1
        }
        // Identity mapper, so the apid comes back exactly as it was sent.
        val ids = object : api3.StringMapper { override fun map(value: String) = value }
        val coupon = CouponApiImpl(config, signedIn, error401Handler, storage, ids, retrofit.create())

        // Adds stake s1 of match 11 by its apid. The other arguments are held fixed in both add
        // calls.
        val added = coupon.addToCoupon("11:s1", "market", true, "", 1, false)
        val item = added.items.single()
        assertEquals("11:s1", item.stake.apid)
        assertEquals("Spartak - Zenit", item.match.name)
        assertEquals(0, BigDecimal("2.5").compareTo(item.stake.coefficient.valueBigDecimal))

        // An apid the backend does not know is refused with a network error.
        val missing = runCatching { coupon.addToCoupon("s9", "market", true, "", 1, false) }
        assertTrue(missing.exceptionOrNull() is BaseNetworkException)
        // Removing the one added apid leaves the coupon empty, which also shows that the refused
        // add put nothing in it.
        assertTrue(coupon.removeFromCoupon(api3.ToRemove("market", true, BigDecimal.ONE, "11:s1"), false).items.isEmpty())
    }

    @Test
    fun aFastBetShowsInTheHistoryWithItsEventAndPayout() = runBlocking {
        val session = LoginApiImpl(config, provider, error401Handler, storage, retrofit.create())
            .loginWithCredentials("ivan", "pw1").userInfo.session
        val signedIn = object : Labeled {
            override val title: String? = session
            override val count = 1
        }
        val ids = object : api3.StringMapper { override fun map(value: String) = value }
        val coupon = CouponApiImpl(config, signedIn, error401Handler, storage, ids, retrofit.create())
        // Places a bet of 40 on stake 11:s1 straight from the coupon, with no strategy for a
        // changed odd.
        coupon.updateCouponSelection("40", "11:s1", "market", true, null, 1, StrategyOfChangedCoefficient.NONE, false)

        val page = TicketApiClient(config, signedIn, error401Handler, storage, retrofit.create()).loadItems(HistoryRequest.ALL, 0)
        // Exactly one bet is expected, and it must be an ordinary one.
        val bet = page.items.single().placedBet as Bet.OrdinaryBet
        assertEquals("Spartak wins", bet.event.name)
        assertEquals(0, BigDecimal("40").compareTo(bet.amount))
        // Payout: stake 40 × odd 2.5 = 100.
        assertEquals(0, BigDecimal("100").compareTo(bet.toPay))
        // The backend debits the stake from the balance: 100 − 40 = 60.
        assertEquals(0, BigDecimal("60").compareTo(backend.balance("ivan")))
    }
}
