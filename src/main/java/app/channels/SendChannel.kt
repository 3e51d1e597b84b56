/*
 * Sending side of a channel: offering, suspending send, closing and close callbacks.
 */
package app.channels

interface SendChannel<E> {
    fun offer(element: E): Any

    suspend fun send(element: E)

    fun close(cause: Throwable?): Boolean

    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
