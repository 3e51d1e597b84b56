package app

/**
 * A source that hands its events to listeners, as FragmentCallback listens to it.
 */
interface EventSource {
    fun interface EventListener<T> {
        fun invoke(event: T)
    }
}
