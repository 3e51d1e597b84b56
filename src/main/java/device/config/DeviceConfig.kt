/*
 * Serializable holder of a device UUID; toString labels it Config.
 */
package device.config

import java.io.Serializable

data class DeviceConfig(
    val deviceUUID: String,
) : Serializable {

    override fun toString(): String = "Config(deviceUUID=$deviceUUID)"
}
