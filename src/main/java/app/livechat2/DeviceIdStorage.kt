/*
 * Write-only contract that saves a device id string.
 */
package app.livechat2

interface DeviceIdStorage {
    fun saveDeviceId(deviceId: String)
}
