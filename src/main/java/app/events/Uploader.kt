/*
 * Suspending contract that sends an event name with its JSON payload string.
 */
package app.events

interface Uploader {
    suspend fun send(eventName: String, payloadJson: String)
}
