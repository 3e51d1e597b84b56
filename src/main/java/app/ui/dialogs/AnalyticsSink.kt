/*
 * Receives analytics payloads: raw data maps, plus numbered events and timed events.
 */
package app.ui.dialogs

interface AnalyticsSink {
    fun trackData(data: Map<*, *>)
    fun trackEvent(eventId: Int, data: Map<String, Any>)
    fun trackTimedEvent(eventId: Int, data: Map<String, Any>)
}
