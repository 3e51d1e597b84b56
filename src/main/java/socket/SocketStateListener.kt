/*
 * Receives the new state of a socket connection as a WebSocketState.
 */
package socket

import app.websocket.WebSocketState

interface SocketStateListener {
    fun onStateChanged(state: WebSocketState)
}
