package api

import androidx.test.ext.junit.runners.AndroidJUnit4
import api.dto.BaseResponse
import api.impl.BaseApiImpl
import app.api.request.LoginRequest
import app.api.request.PhoneProfileRequest
import app.api.request.PhoneSmsPasswordRequest
import app.api.request.PhoneVerifyRequest
import app.api.request.RegistrationRequest
import app.api.request.SessionLangRequest
import app.api.request.TelDataRequest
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

/** The app's auth clients (code login, registration by code, password recovery) against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class AuthBackendTest {

    /**
     * The seeded user's phone, which code login and recovery target.
     */
    private val phone = "+79001234567"
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = phone)),
        matches = emptyList(),
    )
    /**
     * A plain Gson client with no interceptors added.
     */
    private val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build()
    private val auth = retrofit.create(AuthApi::class.java)
    private val recovery = retrofit.create(PasswordRecoveryApi::class.java)
    private val users = retrofit.create(UserInfoApi::class.java)

    @After
    fun stop() = backend.close()

    /** The error code the app's clients raise for a refused answer (403 is a wrong code, 404 an unknown user). */
    private fun refusal(answer: suspend () -> BaseResponse<*>): Int =
        (runCatching { runBlocking { BaseApiImpl.throwIfError(answer()) } }.exceptionOrNull() as BaseNetworkException).code

    /**
     * Asks for a code for the number and returns the messageId that the verify and register calls
     * send back. The !! operators fail the test if the reply lacks it.
     */
    private suspend fun sendCode(to: String) =
        auth.sendCodeV2(PhoneProfileRequest(to, null, "android", null, 1, null, null), "r", null).data!!.messageId!!

    @Test
    fun logInByCodeOpensTheSessionOnlyForTheCodeSent() = runBlocking {
        val messageId = sendCode(phone)
        val code = backend.lastCode(phone)!!
        // A code sure to differ from the real one: 2222 if the real code is 1111, otherwise 1111.
        val wrong = if (code == "1111") "2222" else "1111"
        // The wrong code is refused with 403 before the right one is tried, so the success that
        // follows shows that only the sent code opens a session.
        assertEquals(403, refusal { auth.authorizeByCode(PhoneVerifyRequest(1, wrong, phone, "android", messageId), "r") })

        val session = auth.authorizeByCode(PhoneVerifyRequest(1, code, phone, "android", messageId), "r").data!!.session!!
        // The session is checked by asking which account it belongs to, and that must be the
        // seeded login.
        assertEquals("ivan", users.getUserInfo(SessionLangRequest(session, "android", 1), "r").data!!.login)
    }

    @Test
    fun anUnknownPhoneRegistersByCodeAndThenLogsInWithItsPassword() = runBlocking {
        val newPhone = "+79007654321"
        val messageId = sendCode(newPhone)
        val code = backend.lastCode(newPhone)!!
        // A valid code for a phone that no user holds is still refused, with 404.
        assertEquals(404, refusal { auth.authorizeByCode(PhoneVerifyRequest(1, code, newPhone, "android", messageId), "r") })

        val request = RegistrationRequest(code, null, newPhone, null, "secret1", "android", null, messageId, 1, 1, null, null, null, null)
        val session = auth.registerByCode(request, "r").data!!.userSsid!!
        // The new account's login is the phone's digits without the plus sign: +79007654321
        // becomes 79007654321.
        assertEquals("79007654321", users.getUserInfo(SessionLangRequest(session, "android", 1), "r").data!!.login)
        // The password chosen at registration then logs in under that login.
        assertEquals("79007654321", users.authorize(LoginRequest("secret1", "android", "79007654321", 1), "r").data!!.login)
        // A second registration of the same phone, with the same code and messageId, is refused
        // with 409.
        assertEquals(409, refusal { auth.registerByCode(RegistrationRequest(code, null, newPhone, null, "x", "android", null, messageId, 1, 1, null, null, null, null), "r") })
    }

    @Test
    fun recoveryChangesThePasswordOnlyWithTheCodeSent() = runBlocking {
        // Recovery for a phone that no user holds is refused with 404.
        assertEquals(404, refusal { recovery.recoverPassword(TelDataRequest("+79000000000", "android", 1), "r") })
        recovery.recoverPassword(TelDataRequest(phone, "android", 1), "r")
        val code = backend.lastCode(phone)!!
        val wrong = if (code == "1111") "2222" else "1111"
        assertEquals(403, refusal { recovery.checkRecoverSms(PhoneSmsPasswordRequest(1, phone, wrong, "new-pw", "android", "new-pw"), "r") })
        // The right code with a confirmation ("other") that differs from the new password is
        // refused with 400.
        assertEquals(400, refusal { recovery.checkRecoverSms(PhoneSmsPasswordRequest(1, phone, code, "new-pw", "android", "other"), "r") })

        recovery.checkRecoverSms(PhoneSmsPasswordRequest(1, phone, code, "new-pw", "android", "new-pw"), "r")
        // After the change the old password fails with code 100, the same refusal that
        // BackendApiClientTest gets for a wrong password.
        assertEquals(100, refusal { users.authorize(LoginRequest("pw1", "android", "ivan", 1), "r") })
        assertEquals("ivan", users.authorize(LoginRequest("new-pw", "android", "ivan", 1), "r").data!!.login)
    }
}
