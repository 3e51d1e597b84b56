package app.push2

import oc.b_2

/**
 * Each property has a b_2 key; platform's key is spelled "platforma".
 */
class PushRegistrationRequest(
    @b_2("platforma")
    private val platform: String,
    @b_2("lang_id")
    private val langId: Int,
    @b_2("device_token")
    private val deviceToken: String,
)
