/*
 * Supplies a host address asynchronously; it may return null.
 */
package app.proxy2

interface AddressFetcher {
    suspend fun fetchHost(): String?
}
