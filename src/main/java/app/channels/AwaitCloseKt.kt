package app.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Awaits for close of this channel and invokes a given [block] as a finalization handler.
 *
 * This function has to be invoked from inside the producer context.
 */
public suspend inline fun ProducerScope<*>.awaitClose(noinline block: () -> Unit) {
    // Fails fast unless called from the producer coroutine itself, whose Job is this scope.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel is closed
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs after the channel closes and also when the wait is cancelled.
        block()
    }
}
