/*
 * Tests Error401HandlerImpl against in-memory objects. The session and deviceToken fields back the
 * Provider, the Callback rewrites session, and the DeviceTokenApi records each device token it is
 * asked with and answers with serverSession as the new session. Tests change these fields between
 * calls to steer the handler. toErrorModel throws, so any path that reaches it fails the test.
 */
package error401handler

import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.push2.PushRegistrationRequest
import app.session.SessionResponse
import com.google.gson.Gson
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import devicetoken.DeviceTokenApi
import error401handler.api.Error401Handler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class Error401HandlerImplTest {

    /**
     * The current session, which the handler reads through Provider and replaces through Callback.
     */
    private var session: String? = "s1"
    private var deviceToken: String? = "device"
    /**
     * The session the fake server returns. Gson serializes it, so null becomes JSON null and " "
     * stays a string.
     */
    private var serverSession: String? = "s2"
    /**
     * The device_token of each renewal request, one entry per API call.
     */
    private val asked = mutableListOf<String>()

    private val handler = Error401HandlerImpl(
        object : HttpDataStorage {
            override fun saveError(httpLogEntry: HttpLogEntry) = Unit
            override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
            override suspend fun logError(requestId: String, throwable: Throwable) = Unit
        },
        Error401Handler.Params("http://127.0.0.1/", "android", "secret", emptyMap()),
        object : Error401Handler.Callback {
            override fun clearSession() { session = null }
            override fun saveSession(session: String) { this@Error401HandlerImplTest.session = session }
        },
        object : Error401Handler.Provider {
            override fun deviceToken() = deviceToken
            override fun session() = session
            override fun langId() = 1
        },
        object : DeviceTokenApi {
            override suspend fun getDeviceSession(request: PushRegistrationRequest, requestId: String): SessionResponse {
                // Reads the field from the serialized request, so the check depends only on its
                // JSON name.
                asked += Gson().toJsonTree(request).asJsonObject.get("device_token").asString
                return Gson().fromJson("""{"data":{"session":${Gson().toJson(serverSession)}}}""", SessionResponse::class.java)
            }
        },
    )

    @Test
    fun refusedSessionIsRenewedWithTheDeviceToken() = runBlocking {
        // "s1" matches the current session and 401 counts as an auth failure, so the handler asks
        // the API with "device", gets "s2", saves it, and allows a repeat.
        assertTrue(handler.couldRepeatRequest("s1", BaseNetworkException(401)))
        assertEquals("s2", session)
        assertEquals(listOf("device"), asked)
        // A request made with a session that has since been renewed is simply repeated.
        assertTrue(handler.couldRepeatRequest("s1", NotAuthException()))
        // The count stays at 1, because the second call made no renewal request.
        assertEquals(1, asked.size)
        // A 500 is not handled as an auth failure, so no repeat is allowed.
        assertFalse(handler.couldRepeatRequest("s2", BaseNetworkException(500)))
    }

    @Test
    fun sessionIsDroppedWhenItCannotBeRenewed() = runBlocking {
        // A blank session from the server makes renewal fail: the request is not repeated and the
        // session is cleared.
        serverSession = " "
        assertFalse(handler.couldRepeatRequest("s1", NotAuthException()))
        assertNull(session)
        session = "s3"
        // With no device token, the call also fails and "s3" is cleared.
        deviceToken = null
        assertFalse(handler.couldRepeatRequest("s3", NotAuthException()))
        assertNull(session)
    }
}
