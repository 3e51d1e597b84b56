package api

import androidx.test.ext.junit.runners.AndroidJUnit4
import api.impl.BaseApiImpl
import app.api.request.CodeSessionRequest
import app.api.request.EmailChangeRequest
import app.api.request.EmailConfirmRequest
import app.api.request.LoginRequest
import app.api.request.SessionLangRequest
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import com.work.networkext.exceptions.BaseNetworkException
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory

/** The e-mail screens' server calls (set, confirm, change), through the app's Retrofit API. */
@RunWith(AndroidJUnit4::class)
class EmailBackendTest {

    private val backend = BackendStandIn(
        users = listOf(
            BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN),
            BackendStandIn.User("olga", "pw2", "Olga", "Ivanova", "olga@example.org", BigDecimal.TEN),
        ),
        matches = emptyList(),
    )
    private val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build()
    private val users = retrofit.create(UserInfoApi::class.java)
    private val email = retrofit.create(EmailApi::class.java)
    /**
     * Logs in while the fields are set up, so each test starts with its own session for ivan.
     */
    private val session = runBlocking { users.authorize(LoginRequest("pw1", "android", "ivan", 1), "r").data!!.session!! }

    @After
    fun stop() = backend.close()

    /**
     * Gives null, rather than failing, when the call succeeds or throws anything other than
     * BaseNetworkException.
     */
    private fun refusal(call: suspend () -> api.dto.BaseResponse<*>): Int? = runBlocking {
        (runCatching { BaseApiImpl.throwIfError(call()) }.exceptionOrNull() as? BaseNetworkException)?.code
    }

    /**
     * Fetches the account again on every call, so reads after a change see the server's current
     * state.
     */
    private fun account() = runBlocking { users.getUserInfo(SessionLangRequest(session, "android", 1), "r").data!! }

    @Test
    fun setTheAddressWithTheCodeMailedThere() = runBlocking {
        email.setEmail(EmailConfirmRequest(1, "new@example.org", null, session, "android"), "r1")
        val code = backend.lastEmailCode("new@example.org")!!
        // Step 2 sends only the code, as EmailRepository does; the server knows the address from step 1.
        assertEquals(403, refusal { email.setEmail(EmailConfirmRequest(1, null, "0000", session, "android"), "r2") })
        email.setEmail(EmailConfirmRequest(1, null, code, session, "android"), "r3")
        assertEquals("new@example.org", account().email)
        // emailApproved is a string flag that reads "1" once the address is set with its code.
        assertEquals("1", account().emailApproved)
    }

    @Test
    fun anAddressOfAnotherAccountAsksWith208() {
        // An address already held by olga gets 208 from both set and change. The upper-case form
        // in the change call shows the check ignores letter case.
        assertEquals(208, refusal { email.setEmail(EmailConfirmRequest(1, "olga@example.org", null, session, "android"), "r") })
        assertEquals(208, refusal { email.changeEmail(EmailChangeRequest(1, "OLGA@example.org", null, null, session, "android"), "r") })
    }

    @Test
    fun confirmAndChangeNeedTheCodesOfTheirMailboxes() = runBlocking {
        assertEquals("0", account().emailApproved)
        // Without a code, verifyEmail mails one to the current address, and the next call sends
        // that code back.
        email.verifyEmail(CodeSessionRequest(null, session, "android", 1), "r1")
        email.verifyEmail(CodeSessionRequest(backend.lastEmailCode("ivan@example.org"), session, "android", 1), "r2")
        assertEquals("1", account().emailApproved)

        // Asking for a change mails one code to the old address and one to the new one.
        email.changeEmail(EmailChangeRequest(1, "ivan2@example.org", null, null, session, "android"), "r3")
        val old = backend.lastEmailCode("ivan@example.org")!!
        val new = backend.lastEmailCode("ivan2@example.org")!!
        // Both codes must match: the new one alone does not move the account.
        assertEquals(403, refusal { email.changeEmail(EmailChangeRequest(1, null, "0000", new, session, "android"), "r4") })
        email.changeEmail(EmailChangeRequest(1, null, old, new, session, "android"), "r5")
        assertEquals("ivan2@example.org", account().email)
    }
}
