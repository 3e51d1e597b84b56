/*
 * Checks BaseApiImpl's authorised-request flow and its error decoding without any server. Each
 * request block is a lambda that records the session it receives and returns a BaseResponse parsed
 * by Gson from literal JSON. The session lives in a mutable field that the Labeled title getter
 * reads on every call, so when the 401 handler swaps it, the repeated call sees the new value. An
 * error the handler cannot mend is passed to logError, captured in logged, and then thrown.
 */
package api.impl

import api.dto.BaseResponse
import api3.BaseApiV1Config
import api3.Labeled
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import com.google.gson.Gson
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import error401handler.api.Error401Handler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class BaseApiImplTest {

    /**
     * Every throwable handed to logError, in order. The tests compare identities against its
     * entries.
     */
    private val logged = mutableListOf<Throwable>()
    private val storage = object : HttpDataStorage {
        override fun saveError(httpLogEntry: HttpLogEntry) = Unit
        override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
        override suspend fun logError(requestId: String, throwable: Throwable) { logged += throwable }
    }
    private val config = BaseApiV1Config(
        url = "http://127.0.0.1/", secret = "s", headers = emptyMap(), platform = "android", timeShift = 0,
        xDeviceHeader = null, googleMetricsHeader = null, isChampComment2Allowed = false,
    )
    /**
     * Read by the title getter on each call. The handler overwrites it when it renews.
     */
    private var session: String? = "old"

    /** A 401 handler that swaps in a new session when [renews]. */
    private fun api(renews: Boolean) = object : BaseApiImpl(storage, config, object : Labeled {
        override val title get() = session
        override val count = 1
    }, object : Error401Handler {
        override val url = config.url
        // Counts a NotAuthException, or a BaseNetworkException with code 401, as a refused
        // session. Only when renews is set does it replace the session with "new" and allow one
        // more try.
        override suspend fun couldRepeatRequest(session: String?, throwable: Throwable): Boolean {
            val is401 = throwable is NotAuthException || (throwable is BaseNetworkException && throwable.code == 401)
            if (is401 && renews) this@BaseApiImplTest.session = "new"
            return is401 && renews
        }
    }) {}

    /**
     * Gson parses into the raw BaseResponse type, and the result is cast without a check.
     */
    private fun response(json: String): BaseResponse<String> = Gson().fromJson(json, BaseResponse::class.java) as BaseResponse<String>

    @Test
    fun refusedSessionIsRenewedAndTheCallRepeatedOnce() = runBlocking {
        val used = mutableListOf<String>()
        // The first pass gets "old" and answers with a nested 401. The handler renews, and the
        // second pass gets "new" and answers with data.
        val result = api(renews = true).makeRequestAuth(false, { it }) { s: String, _ ->
            used += s
            if (s == "old") response("""{"error":{"err_code":401,"err_desc":"expired"}}""") else response("""{"data":"ok"}""")
        }
        assertEquals(listOf("old", "new"), used)
        assertEquals("ok", result.data)
        // A failure that was recovered is not logged.
        assertTrue(logged.isEmpty())
    }

    @Test
    fun errorTheHandlerCannotMendIsLoggedAndThrown() = runBlocking {
        try {
            // err_code 3 at the top level becomes a BaseNetworkException whose message is the
            // description, and that same instance is the one logged.
            api(renews = false).makeRequestAuth(false, { it }) { _: String, _ -> response("""{"err_code":3,"err_desc":"no money"}""") }
            fail()
        } catch (e: BaseNetworkException) {
            assertEquals(3, e.code)
            assertEquals("no money", e.message)
            assertSame(e, logged.single())
        }
        // With no session, makeRequestAuth fails with NotAuthException. It is logged as the newest
        // entry, after the error from the first call.
        session = null
        try {
            api(renews = false).makeRequestAuth(false, { it }) { s: String, _ -> s }
            fail()
        } catch (e: NotAuthException) {
            assertSame(e, logged.last())
        }
    }

    @Test
    fun nestedErrorIsCheckedBeforeTopLevelAndOriginalCodes() {
        // The nested error object wins: code 9, not the top-level 5 or originalCode 7.
        val e = runCatching { BaseApiImpl.throwIfError(response("""{"error":{"err_code":9,"err_desc":"nested"},"err_code":5,"originalCode":"7"}""")) }
        assertEquals(9, (e.exceptionOrNull() as BaseNetworkException).code)
        // With only originalCode and originalDesc present, the description becomes the exception's
        // message.
        val original = runCatching { BaseApiImpl.throwIfError(response("""{"originalCode":"7","originalDesc":"from origin"}""")) }
        assertEquals("from origin", original.exceptionOrNull()!!.message)
        // A non-numeric originalCode with err_code 0 and data present does not throw.
        BaseApiImpl.throwIfError(response("""{"originalCode":"abc","err_code":0,"data":"x"}"""))
    }
}
