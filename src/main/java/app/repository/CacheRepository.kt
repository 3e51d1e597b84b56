/*
 * Declares suspend calls that take a device id String, plus clearCache with no arguments.
 */
package app.repository

interface CacheRepository {
    suspend fun saveDeviceId(id: String)
    suspend fun clearCache()
}
