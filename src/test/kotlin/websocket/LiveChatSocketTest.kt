package websocket

import app.contract.proxy
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.websocket.WebSocketState
import backend.LiveChatStandIn
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCSocketMessage
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.other.LCSocketMessageParser
import com.welteza.app.model.livechat.payloads.LCAuthorizeClientPayload
import com.welteza.app.model.livechat.payloads.LCStartChatPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import socket.SocketLogger
import socket.SocketMessageListener
import socket.SocketStateListener

/** The live chat's socket client, payloads and parser against the live-chat server stand-in. */
@RunWith(AndroidJUnit4::class)
class LiveChatSocketTest {

    /**
     * A new server per test. tearDown closes it.
     */
    private val server = LiveChatStandIn(agentName = "Anna")
    /**
     * Filled by the client's message listener, which may run on another thread. A blocking queue
     * lets the test wait on it with a timeout.
     */
    private val received = LinkedBlockingQueue<LCSocketMessage>()
    private val states = LinkedBlockingQueue<WebSocketState>()
    /**
     * The same parser is shared by the client listener and the parser test.
     */
    private val parser = LCSocketMessageParser()
    private val logger = object : SocketLogger { override fun log(message: String?) = Unit }

    /**
     * An empty header map is passed. Text the parser rejects returns null and is dropped instead
     * of queued.
     */
    private fun client(url: String) = WebSocketClient(url, HashMap(), logger).apply {
        addMessageListener(object : SocketMessageListener { override fun onMessage(text: String) { parser.parseMessage(text)?.let(received::add) } })
        addStateListener(object : SocketStateListener { override fun onStateChanged(state: WebSocketState) { states.add(state) } })
    }

    /**
     * Messages with other actions are taken off the queue and discarded, so a later next() call
     * never sees them. Each poll waits up to 20 seconds.
     */
    private fun next(action: String): LCSocketMessage {
        while (true) {
            // If nothing arrives in time, the test fails with the action it was waiting for.
            val message = received.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no $action")
            if (message.action == action) return message
        }
    }

    /** What the payloads read of the chat: only its id. */
    private fun chatWithId(id: String) = proxy<LCChatActions> {
        // The lambda answers "getChat" with the default chat copied with the given id, and throws
        // for any other name. A payload that used any other member would fail the test.
        if (it == "getChat") LCChat.defaultChat.copy(id = id) else throw UnsupportedOperationException(it)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun customerAndAgentExchangeMessages() {
        val socket = client(server.url)
        // connect() returns true when it starts a connection. The states then arrive in order:
        // Disconnected first, then Connected.
        assertTrue(socket.connect())
        assertEquals(WebSocketState.Disconnected, states.poll(20, TimeUnit.SECONDS))
        assertTrue(states.poll(20, TimeUnit.SECONDS) is WebSocketState.Connected)
        // An open socket refuses a second connect.
        assertFalse(socket.connect())

        socket.send(LCAuthorizeClientPayload(0, "token").formMessage())
        val login = next("login")
        assertTrue(login.success)
        // The customer id from the login reply is kept so the echo of the customer's own message
        // can be matched to its author.
        val customerId = login.payloadObject!!.getString("customer_id")

        socket.send(LCStartChatPayload().formMessage())
        val chatId = next("start_chat").payloadObject!!.getString("chat_id")

        // Quotes and a newline in the text check that the payload's JSON keeps them intact. The
        // server must record exactly this string.
        val text = "Hello, \"support\"\nmy bet is lost"
        socket.send(LCTextMessagePayload(chatWithId(chatId), "local-1", text).formMessage())
        val sent = next("send_event")
        assertTrue(sent.success)
        // The reply carries back the local request id the message was sent with.
        assertEquals("local-1", sent.requestId)
        val echo = next("incoming_event")
        assertEquals(customerId, echo.payloadObject!!.getJSONObject("event").getString("author_id"))
        assertEquals(listOf(text), server.customerMessages)

        server.agentSays("How can I help?")
        val reply = next("incoming_event").payloadObject!!.getJSONObject("event")
        assertEquals("How can I help?", (LCMessageType.createFromString(reply) as LCMessageType.Message).text)

        // The first disconnect returns true. A second one on the closed socket returns false.
        assertTrue(socket.disconnect())
        assertFalse(socket.disconnect())
    }

    @Test
    fun messageToAnotherChatIsRefused() {
        val socket = client(server.url)
        socket.connect()
        assertEquals(WebSocketState.Disconnected, states.poll(20, TimeUnit.SECONDS))
        assertTrue(states.poll(20, TimeUnit.SECONDS) is WebSocketState.Connected)
        socket.send(LCTextMessagePayload(chatWithId("unknown"), "local-2", "hi").formMessage())
        // The unknown chat id is refused by the server: the send_event reply has success false.
        assertFalse(next("send_event").success)
        socket.disconnect()
    }

    @Test
    fun unreachableServerEndsInErrorAndAllowsReconnect() {
        // ServerSocket(0) takes a free port and closes it again right away, so nothing listens
        // there when the client connects.
        val port = ServerSocket(0).use { it.localPort }
        val socket = client("ws://127.0.0.1:$port/")
        assertTrue(socket.connect())
        assertEquals(WebSocketState.Disconnected, states.poll(20, TimeUnit.SECONDS))
        // The failed connection passes through Disconnected and ends in DisconnectedByError.
        assertTrue(states.poll(20, TimeUnit.SECONDS) is WebSocketState.DisconnectedByError)
        // Sending in the error state is dropped, and connect() is accepted again.
        socket.send("{}")
        assertTrue(socket.connect())
        socket.disconnect()
    }

    @Test
    fun parserAndMessageTypesFollowTheProtocolRules() {
        // Non-JSON text and JSON without an action both parse to null.
        assertEquals(null, parser.parseMessage("not json"))
        assertEquals(null, parser.parseMessage("""{"type":"push"}"""))
        // An array payload still yields a message, but with no payloadObject and success false.
        val array = parser.parseMessage("""{"action":"list_threads","payload":[1]}""")!!
        assertEquals(null, array.payloadObject)
        assertFalse(array.success)

        // A system_message type is not turned into a message type.
        assertEquals(null, LCMessageType.createFromString(org.json.JSONObject("""{"type":"system_message"}""")))
        // "FILE" in capitals is accepted. Width 300 is kept, and with no height given the height
        // comes out as 166.
        val file = LCMessageType.createFromString(org.json.JSONObject("""{"type":"FILE","url":"u","name":"n","width":300,"content_type":"image/png"}""")) as LCMessageType.Document
        assertEquals(300 to 166, file.width to file.height)
        // With no width, the document comes out as 222 by 166, even though height 50 is given.
        val noWidth = LCMessageType.createFromString(org.json.JSONObject("""{"type":"file","height":50}""")) as LCMessageType.Document
        assertEquals(222 to 166, noWidth.width to noWidth.height)
        // The element 5 is not an object and yields no element. Of the two buttons, only one is
        // counted.
        val rich = LCMessageType.createFromString(org.json.JSONObject(
            """{"type":"rich_message","elements":[{"title":"Pick","buttons":[{"type":"message","postback_id":"send_message","text":"Yes","value":"y"},{"type":"webview","postback_id":"send_message"}]}, 5]}"""
        )) as LCMessageType.RichMessage
        assertEquals(listOf("Pick"), rich.elements.map { it.title })
        assertEquals(1, rich.countButtons)
    }
}
