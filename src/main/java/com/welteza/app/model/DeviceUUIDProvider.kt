/*
 * Supplies the device id by running the generator against the application context.
 */
package com.welteza.app.model

import android.app.Application

class DeviceUUIDProvider(
    private val application: Application,
    private val deviceUUIDGenerator: DeviceUUIDGenerator,
) {

    fun getDeviceUUID() = deviceUUIDGenerator.generateDeviceUUID(application)
}
