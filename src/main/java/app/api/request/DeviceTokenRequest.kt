package app.api.request

import oc.b_2

/**
 * The device token is required and cannot be null.
 */
class DeviceTokenRequest(
        @b_2("platforma")
        private val platform: String,
        @b_2("lang_id")
        private val langId: Int,
        @b_2("device_token")
        private val deviceToken: String
)
