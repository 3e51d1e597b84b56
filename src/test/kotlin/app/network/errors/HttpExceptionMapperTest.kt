/*
 * Wraps a status and a body in a Retrofit HttpException and checks the code, code string and
 * message that toNetworkException draws from it. A nested error object is read, and originalCode
 * and originalDesc win over the top-level err_code and err_desc. A string err_code alone is parsed
 * as a number. A body that is not JSON, or is empty, leaves the HTTP status as the code.
 */
package app.network.errors

import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import retrofit2.Response

@RunWith(AndroidJUnit4::class)
class HttpExceptionMapperTest {

    /**
     * Retrofit's Response.error accepts only statuses of 400 and above, so every case uses an
     * error status.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun errorObjectGivesItsCodeAndDescription() {
        val e = HttpExceptionMapper.toNetworkException(httpError(400, """{"error":{"err_code":17,"err_desc":"bad stake"}}"""))
        assertEquals(17, e.code)
        assertEquals("17", e.codeString)
        assertEquals("bad stake", e.message)
    }

    @Test
    fun originalCodeAndDescriptionWinOverTopLevelOnes() {
        val e = HttpExceptionMapper.toNetworkException(
            httpError(500, """{"err_code":"5","err_desc":"top","originalCode":"42","originalDesc":"original"}""")
        )
        assertEquals(42, e.code)
        assertEquals("42", e.codeString)
        assertEquals("original", e.message)
        assertEquals(7, HttpExceptionMapper.toNetworkException(httpError(500, """{"err_code":"7"}""")).code)
    }

    @Test
    fun bodyThatIsNoJsonFallsBackToHttpStatus() {
        val e = HttpExceptionMapper.toNetworkException(httpError(502, "<html>gateway</html>"))
        assertEquals(502, e.code)
        assertEquals(401, HttpExceptionMapper.toNetworkException(httpError(401, "")).code)
    }
}
