package websocket

import app.websocket.WebSocketState
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Hands OkHttp's socket events on to [client]: opening makes it Connected, a failure
 * DisconnectedByError, a close by the server Connecting (idle, so connect() is accepted again),
 * and each text message goes to its message listeners.
 */
class WebSocketListenerAdapter(private val client: WebSocketClient) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        client.updateState(WebSocketState.Connected(webSocket, response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        client.receiveMessage(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        client.updateState(WebSocketState.Connecting)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        client.updateState(WebSocketState.DisconnectedByError(t, response))
    }
}
