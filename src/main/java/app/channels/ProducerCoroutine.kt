/*
 * Links a producer coroutine's lifecycle to its channel: normal completion closes the channel
 * without a cause, and cancellation closes it with the cancellation cause.
 */
package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
class ProducerCoroutine<E> protected constructor() : ChannelCoroutine<E>(null, null), ProducerScope<E> {
    override val isClosedForSend: Boolean
        get() = super.isClosedForSend

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // When close returns false and the cancellation was not handled, the cause goes to
        // handleCoroutineException instead.
        if (!channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
