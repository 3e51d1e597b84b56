package app.request

import oc.b_2

/**
 * deviceId is sent under the key "fingerprint", not a name matching the property.
 */
class DeviceRequest(
    @b_2("fingerprint") val deviceId: String,
    @b_2("platform") val platform: String,
)
