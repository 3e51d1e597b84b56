/*
 * Checks the redaction of logged HTTP traffic. In a request, the URL's session value and secret
 * body values are masked, including keys the entry itself lists as hidden. In a response, a key
 * that only starts with a sensitive word is left as it is.
 */
package app.logging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LogRedactorTest {

    /**
     * Builds a POST request entry whose last argument names extra body keys to mask, on top of
     * those the redactor masks by itself.
     */
    private fun request(url: String, body: String, hidden: List<String> = emptyList()) =
        HttpLogEntry.Request(url, body, "POST", "application/json", "", "0", hidden)

    @Test
    fun hidesSessionInUrlAndSecretsInBody() {
        val out = LogRedactor.redactRequest(
            request("https://host/api?session=abc&day=1", """{"login":"u","pwd":"secret","card":"1234"}""", listOf("card"))
        )
        assertEquals("https://host/api?session=filtered&day=1", out.url)
        // pwd is not in the hidden list, so its value can only have been masked by the redactor's
        // own keys.
        assertFalse(out.body.contains("secret"))
        assertFalse(out.body.contains("1234"))
        assertEquals(true, out.body.contains("\"login\":\"u\""))
    }

    @Test
    fun keyMustMatchWholeJsonKey() {
        val out = LogRedactor.redactResponse(
            HttpLogEntry.Response(200, 1L, """{"password_hint":"keep"}""", "OK", "0", "0", emptyList())
        )
        assertEquals("""{"password_hint":"keep"}""", out.body)
    }
}
