/*
 * Runs SignatureInterceptor and HeaderInterceptor ahead of a last interceptor that stores the
 * outgoing request and answers 200 without sending it. The tests then read the X-Token header and
 * the body as they were passed on. A JSON body is expected to be signed with an MD5 of its values
 * in key order plus the interceptor's key. A request without a body is expected to get no token.
 */
package app.http

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SignatureInterceptorTest {

    /**
     * The last request that reached the recording interceptor; it is overwritten on each call.
     */
    private var sent: Request? = null

    // The app's own interceptors, then a last one that records the request instead of sending it.
    private val client = OkHttpClient.Builder()
        .addInterceptor(SignatureInterceptor("s3cret"))
        .addInterceptor(HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)))
        .addInterceptor { chain ->
            sent = chain.request()
            // Answers every request itself with 200 and an empty JSON body, so nothing goes out.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }
        .build()

    /**
     * Lowercase hex MD5 of the UTF-8 text. BigInteger drops leading zeros, so the result is padded
     * back to 32 digits.
     */
    private fun md5(text: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    @Test
    fun bodyIsSignedWithItsValuesSortedByKeyAndTheSecret() {
        val body = """{"session":"abc","lang_id":1,"coefs":{"b":"2","a":"1"},"ids":[3,4]}"""
        client.newCall(Request.Builder().url("http://127.0.0.1/api/basket/").post(body.toRequestBody("application/json".toMediaType())).build()).execute()

        val request = sent!!
        // Keys sort as coefs, ids, lang_id, session. Coefs' own values by their keys a, b give
        // 1;2, the array gives 3,4, then 1 and abc follow, and the key passed to
        // SignatureInterceptor comes last.
        assertEquals(md5("1;2;3,4;1;abc;s3cret"), request.header("X-Token"))
        // HeaderInterceptor set this content type.
        assertEquals("application/json", request.header("Content-Type"))
        // After signing, the body is still JSON and keeps its session value.
        assertEquals("abc", org.json.JSONObject(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).getString("session"))
    }

    @Test
    fun requestWithoutBodyIsNotSigned() {
        client.newCall(Request.Builder().url("http://127.0.0.1/api/mobile/main?lang_id=1").build()).execute()
        // A GET with its parameters in the query has no body, so it gets no X-Token.
        assertNull(sent!!.header("X-Token"))
    }
}
