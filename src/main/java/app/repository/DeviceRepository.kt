/*
 * Declares a suspend registration taking a token and a suspend update taking old and new codes.
 */
package app.repository

interface DeviceRepository {
    suspend fun registerDevice(token: String)
    suspend fun updateDevice(oldCode: String, newCode: String)
}
