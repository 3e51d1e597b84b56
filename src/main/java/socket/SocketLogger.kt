/*
 * Receives log text from socket code; the message may be null.
 */
package socket

interface SocketLogger {
    fun log(message: String?)
}
