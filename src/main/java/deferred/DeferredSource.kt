package deferred

/**
 * A value that becomes available later: its handlers get the provider once it is there. Only the
 * members that RefreshHandler, the shared callback, implements and calls.
 */
interface DeferredSource {
    fun interface Handler {
        fun dispatch(provider: ValueProvider)
    }
}

/** Gives the deferred value. */
fun interface ValueProvider {
    fun get(): Any?
}
