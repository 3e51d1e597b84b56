/*
 * Suspending contract that loads a URL and returns an untyped result.
 */
package app.events

interface Fetcher {
    suspend fun fetch(url: String): Any?
}
