/*
 * Calls the deposit, withdrawal and identification Retrofit APIs directly at BackendStandIn's URL,
 * without starting the app. A shared OkHttpClient adds the accept and content-type headers, and
 * Retrofit parses responses with Gson on top of that client. The same client posts to the payment
 * page URLs the backend returns, which completes a payment. Each test first authorizes the seeded
 * user to get a session and passes that session to every call.
 */
package quatelix

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.request.LoginRequest as AuthorizeRequest
import app.http.HeaderInterceptor
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import app.verification3.ApprovePhoneState
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import network.dto.BirthDateRequest
import network.dto.ChannelsRequest
import network.dto.InvoiceRequest
import network.dto.LoginRequest
import network.dto.PaymentRequest2
import network.dto.PlatformIdRequest
import network.dto.TransactionStatusRequest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

/** The deposit, withdrawal and identification jobs through the app's quatelix APIs, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class PaymentApisTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = emptyList(),
    )
    /**
     * One client serves both Retrofit and pay(), so the header interceptor also applies to payment
     * page posts.
     */
    private val http = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)))
        .build()
    private val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).client(http).build()
    private val deposits = retrofit.create(DepositApi::class.java)
    private val withdrawals = retrofit.create(WithdrawApi::class.java)

    @After
    fun stop() = backend.close()

    private fun session() = runBlocking {
        // Authorizes the seeded user. data and session are both forced non-null, so a refused
        // login fails the test here.
        retrofit.create(api.UserInfoApi::class.java).authorize(AuthorizeRequest("pw1", "android", "ivan", 1), "r0").data!!.session!!
    }

    /**
     * Posts an empty form to a payment page URL and returns the page body as text; use() closes
     * the response.
     */
    private fun pay(url: String) = http.newCall(Request.Builder().url(url).post(FormBody.Builder().build()).build()).execute().use { it.body!!.string() }

    @Test
    fun depositOnThePaymentPageRaisesTheBalance() = runBlocking {
        val session = session()
        // The channels come back as CARD and then SBP, and CARD's minimum amount is 100.
        val channels = deposits.getDepositChannels(session, LoginRequest("ivan", "android"), "r1").channels!!
        assertEquals(listOf("CARD", "SBP"), channels.map { it.channel })
        val card = channels.first()
        assertEquals("100", card.minAmount)

        // Deposits 250 by CARD. The payment page answering with the success URL means the deposit
        // went through, and the balance becomes 100 + 250 = 350.
        val result = deposits.requestDeposit(session, PaymentRequest2(false, "250", "CARD", "app://fail", "android", "app://return", "app://success"), "r2")
        assertTrue(pay(result.url!!).contains("app://success"))
        assertEquals(BigDecimal("350"), backend.balance("ivan"))
    }

    @Test
    fun withdrawalKeepsTheChannelLimitsAndTakesTheFee() = runBlocking {
        val session = session()
        // The fee for 50 by CARD is 1.00, that is 2%.
        val fee = withdrawals.getWithdrawFee(session, ChannelsRequest("ivan", "50", listOf("CARD"), "android"), "r1").channels!!.single()
        assertEquals("1.00", fee.fee)

        // Below the channel's minimum, more than the balance once the 2% fee is added, an unknown session.
        for ((amount, user, code) in listOf(Triple("99", session, 400), Triple("100", session, 400), Triple("100", "nobody", 401))) {
            // Each refusal surfaces as an HttpException whose status code is checked. 99 is below
            // the minimum of 100, 100 plus a 2.00 fee is more than the balance of 100, and an
            // unknown session gets 401.
            val refused = runCatching { withdrawals.requestWithdraw(user, invoice(amount), "r2") }.exceptionOrNull()
            assertEquals(code, (refused as HttpException).code())
        }
        // None of the refused requests changed the balance.
        assertEquals(BigDecimal("100"), backend.balance("ivan"))

        // After a deposit of 100 the balance is 200, so 100 plus its 2.00 fee fits. Once paid, 200
        // - 102 leaves 98.00.
        backend.deposit("ivan", BigDecimal("100"))
        val result = withdrawals.requestWithdraw(session, invoice("100"), "r3")
        pay(result.url!!)
        assertEquals(BigDecimal("98.00"), backend.balance("ivan"))
        val history = withdrawals.getTransactionHistory(session, TransactionStatusRequest("android", listOf(result.requestId())), "r4").transactions!!
        assertEquals("done", history.single().state)
    }

    @Test
    fun identificationStaysUnverifiedUntilTheCheckComesBack() = runBlocking {
        val session = session()
        val users = retrofit.create(UserInfoApi::class.java)
        val before = users.getUserInfo(session, PlatformIdRequest("android"), "r1")
        // Before identification, the binding level does not allow deposits and the phone is not
        // approved.
        assertFalse(IdentLevel.fromValue(before.stateBinding)!!.canDeposit)
        assertFalse(ApprovePhoneState.fromValue(before.ruInfo!!.statePhoneApprove)!!.isApproved)

        val order = retrofit.create(IdentificationApi::class.java).fastIdent(session, BirthDateRequest("android", "1990-01-01"), "r2")
        assertEquals("processing", order.status)
        // Right after fastIdent, the order is processing and the user info also reports
        // PROCESSING.
        assertEquals(IdentOrderState.PROCESSING, IdentOrderState.fromValue(users.getUserInfo(session, PlatformIdRequest("android"), "r3").stateIdent))

        // Completing the check on the backend's payments side raises the binding level to one that
        // allows deposits.
        backend.payments.identify("ivan", "limited")
        assertTrue(IdentLevel.fromValue(users.getUserInfo(session, PlatformIdRequest("android"), "r4").stateBinding)!!.canDeposit)
    }

    /**
     * Takes everything after the last slash of the result URL; the forced non-null fails if the
     * URL is missing.
     */
    private fun app.profile.dto.RequestResult.requestId() = url!!.substringAfterLast('/')

    /**
     * Builds a CARD withdrawal invoice for the seeded user in which only the amount varies between
     * calls.
     */
    private fun invoice(amount: String) = InvoiceRequest(
        "0", "ivan", false, amount, InvoiceRequest.InvoiceChannel(emptyList(), "CARD"),
        "app://fail", "android", "app://return", "app://success", "", "", "app://postponed"
    )
}
