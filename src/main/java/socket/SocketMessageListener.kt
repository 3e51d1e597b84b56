/*
 * Receives the text of a message that arrived over a socket.
 */
package socket

interface SocketMessageListener {
    fun onMessage(text: String)
}
