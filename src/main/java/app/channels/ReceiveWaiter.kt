/*
 * Adapts a cancellable continuation awaiting a ChannelResult into a Waiter, forwarding
 * cancellation registration for a segment slot.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

@Suppress("UNCHECKED_CAST")
class ReceiveWaiter<E>(continuation: CancellableContinuationImpl<in ChannelResult<E>>): Waiter {
    /**
     * The unchecked cast drops the in-projection so results can be resumed; nothing checks it at
     * runtime.
     */
    val continuation: CancellableContinuationImpl<ChannelResult<E>> =
        continuation as CancellableContinuationImpl<ChannelResult<E>>

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation.invokeOnCancellation(segment, index)
    }
}
