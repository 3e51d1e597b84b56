package app.events

/**
 * An event that was dropped before it was sent, as EventStore records it. Only the reason that
 * FragmentCallback records is named.
 */
class DroppedEvent {
    enum class Reason { MAX_RETRIES_REACHED }
}
