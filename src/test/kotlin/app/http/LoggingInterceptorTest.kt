/*
 * Sends requests through an OkHttpClient whose first interceptor is LoggingInterceptor in debug
 * mode. A second interceptor answers every call itself with 404 and a JSON error body, so nothing
 * leaves the process. Entries that LoggingInterceptor passes to saveError are collected in a list.
 * The tests then check which calls are recorded and what each entry holds.
 */
package app.http

import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoggingInterceptorTest {

    /**
     * Every entry handed to saveError, in order.
     */
    private val saved = mutableListOf<HttpLogEntry>()
    /**
     * LoggingInterceptor is added first, so it sees the request before the answering interceptor
     * and gets its response back.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(LoggingInterceptor(isDebug = true, httpDataStorage = object : HttpDataStorage {
            override fun saveError(httpLogEntry: HttpLogEntry) { saved += httpLogEntry }
            // It throws, so the test fails if the interceptor takes this path.
            override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
            override suspend fun logError(requestId: String, throwable: Throwable) = Unit
        }))
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body("""{"err_code":"7"}""".toResponseBody("application/json".toMediaType())).build()
        }
        .build()

    /**
     * Posts a JSON body with the hidden-fields header, and adds the request-id header only when an
     * id is given. The response is closed straight away.
     */
    private fun call(requestId: String?) = client.newCall(
        Request.Builder().url("http://127.0.0.1/api/user/info/")
            .post("""{"session":"abc"}""".toRequestBody("application/json".toMediaType()))
            .apply { if (requestId != null) header("X-INTERNAL-REQUEST-ID", requestId) }
            .header("X-INTERNAL-HREQJF", "session, platforma")
            .build()
    ).execute().close()

    @Test
    fun callWithRequestIdIsRecordedWithItsRequestAndResponse() {
        call("req-1")
        val entry = saved.single()
        // The entry's id is the value of the request-id header.
        assertEquals("req-1", entry.id)
        assertEquals("""{"session":"abc"}""", entry.request.body)
        // The header value "session, platforma" is split at the comma and trimmed into two names.
        assertEquals(listOf("session", "platforma"), entry.request.hiddenJsonFields)
        // The recorded response holds the 404 and the error body from the answering interceptor.
        assertEquals(404, entry.response!!.code)
        assertEquals("""{"err_code":"7"}""", entry.response!!.body)
    }

    @Test
    fun callWithoutRequestIdIsNotRecorded() {
        call(null)
        // Without the request-id header nothing is saved, even though the call fails with 404.
        assertTrue(saved.isEmpty())
    }
}
