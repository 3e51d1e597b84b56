/*
 * Closed set of socket connection states; only Connected holds the open socket, and an error
 * disconnect keeps its throwable and any response.
 */
package app.websocket

import okhttp3.Response
import okhttp3.WebSocket

sealed class WebSocketState {

    data class Connected(
        val socket: WebSocket,
        val response: Response
    ) : WebSocketState()

    object Connecting : WebSocketState()

    object Disconnected : WebSocketState()

    data class DisconnectedByError(val throwable: Throwable, val response: Response?) : WebSocketState()
}
