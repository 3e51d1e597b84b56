/*
 * Checks that HttpDataStorageImpl links a saved HTTP exchange to the throwable logged under its
 * request id, so that toErrorModel finds the exchange by that throwable.
 */
package app.storage

import app.contract.AppLogger
import app.contract.SilentLogger
import app.logging.HttpLogEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** An error report finds the HTTP exchange of the request that failed with the same throwable. */
class HttpDataStorageImplTest {

    private val logger = SilentLogger

    @Test
    fun failedRequestIsFoundByItsThrowable() = runBlocking {
        val storage = HttpDataStorageImpl(logger)
        val request = HttpLogEntry.Request("https://localhost/v1", "{}", "POST", "json", "", "2", emptyList())
        val entry = HttpLogEntry("rid-1", false, request, null)
        val error = IllegalStateException("500")

        // saveError stores the entry under "rid-1". logError then ties "rid-1" to this exception
        // instance.
        storage.saveError(entry)
        storage.logError("rid-1", error)
        var found: HttpLogEntry? = null
        // The lookup is polled up to 50 times, 20 ms apart, which allows about 1 s for the link to
        // appear.
        repeat(50) { if (found == null) { found = storage.toErrorModel(error); Thread.sleep(20) } }

        assertEquals(entry, found)
        // A new exception of the same class with another message finds nothing.
        assertNull(storage.toErrorModel(IllegalStateException("other")))
    }
}
