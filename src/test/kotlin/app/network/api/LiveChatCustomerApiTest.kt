package app.network.api

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory

/** The live-chat customer token the app's server hands out, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class LiveChatCustomerApiTest {

    private val backend = BackendStandIn(listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN)), emptyList())
    /**
     * JUnit 4 creates a new test instance for each test, so each test gets its own backend and API
     * client.
     */
    private val api = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build().create(LiveChatApi::class.java)

    @After
    fun stop() = backend.close()

    @Test
    fun userKeepsOneTokenGuestsGetTheirOwnUnknownUserNone() = runBlocking {
        val token = api.getLiveChatCustomer("ivan", "com.welteza.app.bet", "r1").data!!.accessToken!!
        assertTrue(token.startsWith("lc-com.welteza.app.bet-"))
        assertEquals(token, api.getLiveChatCustomer("ivan", "com.welteza.app.bet", "r2").data!!.accessToken)

        val guest = api.getLiveChatCustomer(null, "com.welteza.app.bet", "r3").data!!.accessToken
        assertNotEquals(token, guest)
        assertNull(api.getLiveChatCustomer("nobody", "com.welteza.app.bet", "r4").data)
    }
}
