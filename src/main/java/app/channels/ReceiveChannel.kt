/*
 * Declares the receiving side of a channel: suspending, non-suspending, iterator and select ways
 * to take elements, plus cancellation with an optional cause.
 */
package app.channels

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1
import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {
    suspend fun receive(): E

    fun poll(): Any

    operator fun iterator(): ChannelIterator<E>

    fun getOnReceive(): SelectClause1<ChannelResult<E>>

    fun cancel(cause: CancellationException?): Unit
}
