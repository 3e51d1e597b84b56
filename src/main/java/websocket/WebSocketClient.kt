/*
 * Wraps an OkHttp WebSocket behind a small state machine and fans state changes and incoming text
 * out to registered listeners. The initial Connecting state is the idle one: connect is allowed
 * only from it or DisconnectedByError and moves to Disconnected, send works only in Disconnected
 * or Connected, and disconnect closes the socket and returns to Connecting.
 * WebSocketListenerAdapter is handed this client when the socket is opened.
 */
package websocket

import app.websocket.WebSocketState
import socket.SocketClient
import socket.SocketLogger
import socket.SocketMessageListener
import socket.SocketStateListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketClient(
    private val url: String,
    private val headers: HashMap<String, String>,
    private val socketLogger: SocketLogger,
) : SocketClient {

    private val client = OkHttpClient.Builder().build()
    private var webSocket: WebSocket? = null
    private val messageListeners : MutableList<SocketMessageListener> = arrayListOf()
    private val stateListeners : MutableList<SocketStateListener> = arrayListOf()
    private var state: WebSocketState = WebSocketState.Connecting

    override fun send(message: String) {
        if (state is WebSocketState.Disconnected || state is WebSocketState.Connected) {
            socketLogger.log(message = "send message:\n$message")
            webSocket?.send(message)
        } else {
            socketLogger.log("could'nt send message, cause state = $state")
        }
    }

    fun addMessageListener(socketMessageListener: SocketMessageListener) {
        messageListeners.add(socketMessageListener)
    }

    fun addStateListener(socketStateListener: SocketStateListener) {
        stateListeners.add(socketStateListener)
    }

    fun connect(): Boolean {
        // In any other state, such as Disconnected or Connected, it returns false without opening
        // another socket.
        if (state is WebSocketState.Connecting || state is WebSocketState.DisconnectedByError) {
            updateState(WebSocketState.Disconnected)
            val request = Request.Builder()
                .url(url)

            for (item in headers) {
                request.addHeader(item.key, item.value)
            }

            val wsListener = WebSocketListenerAdapter(this)
            // OkHttp opens the socket asynchronously, so true means the attempt started, not that
            // the connection is up.
            webSocket = client.newWebSocket(request.build(), wsListener)
            socketLogger.log("connect to socket successful, url = $url")
            return true
        } else {
            socketLogger.log("connect to socket failure, cause state = $state")
            return false
        }
    }

    fun disconnect(): Boolean {
        if (state == WebSocketState.Connecting) {
            socketLogger.log("no needs disconnect, cause it's already done")
            return false
        }
        // 1000 is the WebSocket normal-closure code; clearing the reference and returning to
        // Connecting lets connect run again.
        webSocket?.close(1000, "Connection is closed")
        webSocket = null
        updateState(WebSocketState.Connecting)
        return true
    }

    fun updateState(newState: WebSocketState) {
        // Listeners run synchronously on the caller's thread, and only when the state really
        // changes; a listener added twice is called twice.
        if (state != newState) {
            state = newState
            socketLogger.log("new socket state: $state")
            stateListeners.forEach {
                it.onStateChanged(state)
            }
        }
    }

    fun receiveMessage(message: String) {
        socketLogger.log(message = "receive message:\n$message")
        messageListeners.forEach {
            it.onMessage(message)
        }
    }

}
