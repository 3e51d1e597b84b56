/*
 * Builds LivechatApiImpl over a Retrofit CustomerActionApi whose client adds AuthInterceptor, and
 * points it at a LiveChatStandIn server. A chat is first opened over a WebSocketClient, because a
 * rating is sent for an existing chat id. The server's recorded ratings and the returned upload
 * URL are then checked. A refused rating must surface as BaseNetworkException and also reach
 * logError, and the list of errors records that. The server is closed after each test.
 */
package app.livechat3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.network.parsing.newRetrofitBuilder
import auth.AuthInterceptor
import backend.LiveChatStandIn
import com.google.gson.GsonBuilder
import com.work.networkext.exceptions.BaseNetworkException
import customerapi.CustomerActionApi
import java.io.File
import kotlinx.coroutines.runBlocking
import livechat.api.LiveChatApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory
import websocket.WebSocketClient

/** The live chat's HTTP actions (rating a thread, uploading an attachment), built as ProvidedApiProvider builds them. */
@RunWith(AndroidJUnit4::class)
class LivechatApiImplTest {

    /**
     * A new server for each test instance, closed in tearDown.
     */
    private val server = LiveChatStandIn()
    /**
     * Every throwable passed to logError, checked by the failure test.
     */
    private val errors = mutableListOf<Throwable>()
    private val httpDataStorage = object : HttpDataStorage {
        override fun saveError(httpLogEntry: HttpLogEntry) = Unit
        override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
        override suspend fun logError(requestId: String, throwable: Throwable) { errors += throwable }
    }
    /**
     * The same auth info goes to both AuthInterceptor and LivechatApiImpl.
     */
    private val authInfo = object : LiveChatApi.AuthInfo2 {
        override val token = "org-1"
        override val id = "Bearer token-1"
    }
    private val api: LiveChatApi = run {
        val config = LiveChatApi.LiveChatConfig(server.httpUrl)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(authInfo)).build()
        // Gson is set to lenient before the converter is built.
        val retrofit = newRetrofitBuilder(config.url)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(client).build()
        // The API's HTTP calls go through the Retrofit interface built above.
        LivechatApiImpl(config, httpDataStorage, authInfo, retrofit.create(CustomerActionApi::class.java))
    }

    @After
    fun tearDown() = server.close()

    /** Opens a chat over the socket, as the chat screen does before a thread can be rated. */
    private fun openChat(): String {
        // Hands socket messages from the socket's thread to the test thread.
        val answers = java.util.concurrent.LinkedBlockingQueue<String>()
        // The socket gets no extra headers, and its log messages are discarded.
        val socket = WebSocketClient(server.url, HashMap(), object : socket.SocketLogger { override fun log(message: String?) = Unit })
        socket.addMessageListener(object : socket.SocketMessageListener { override fun onMessage(text: String) { answers.add(text) } })
        socket.addStateListener(object : socket.SocketStateListener {
            override fun onStateChanged(state: app.websocket.WebSocketState) {
                // start_chat is sent only once the socket reports it is connected; sending earlier
                // would have no open connection.
                if (state is app.websocket.WebSocketState.Connected) socket.send("""{"action":"start_chat","payload":{}}""")
            }
        })
        socket.connect()
        // Waits up to 20 seconds for the first answer. A timeout gives null, and the !! then fails
        // the test. The chat id is read from the answer's payload.
        val chatId = org.json.JSONObject(answers.poll(20, java.util.concurrent.TimeUnit.SECONDS)!!).getJSONObject("payload").getString("chat_id")
        // The socket is closed; the HTTP calls below don't need it.
        socket.disconnect()
        return chatId
    }

    @Test
    fun ratingAndAttachmentReachTheChatServer() = runBlocking {
        val chatId = openChat()
        // The score 1 and the comment are expected to be stored by the server under the thread id.
        api.sendMessage(1, chatId, "quick answer", "thread-1")
        assertEquals(1, server.ratings.getValue("thread-1").getInt("score"))
        assertEquals("quick answer", server.ratings.getValue("thread-1").getString("comment"))

        // A three-byte temporary PNG to upload.
        val file = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = api.uploadFile(file, "image/png")
        // The URL is used as the failure message. It must sit under the server's files/ path and
        // end with the uploaded file's name.
        assertTrue(url, url.startsWith(server.httpUrl + "files/") && url.endsWith(file.name))
    }

    @Test
    fun ratingOfAnUnknownChatFailsAndIsLogged() = runBlocking {
        try {
            // The server doesn't know this chat id, so the rating must fail.
            api.sendMessage(0, "no-such-chat", "", "thread-1")
            fail("refused rating passed")
        } catch (e: BaseNetworkException) {
            // The same exception that was thrown was logged, exactly once.
            assertEquals(listOf<Throwable>(e), errors)
        }
    }
}
