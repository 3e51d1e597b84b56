package socket

/** A connection that sends text messages to a socket server. */
interface SocketClient {
    fun send(message: String)
}
