package app.api.request

import oc.b_2

/**
 * The phone is a plain parameter. It is copied into the annotated property below, and the app id,
 * message id and both hash tokens may be null.
 */
class PhoneProfileRequest(
    phone: String,
    @b_2("h_app_id")
    private val appId: String?,
    @b_2("platforma")
    private val platform: String,
    @b_2("message_id")
    private val messageId: String?,
    @b_2("lang_id")
    private val langId: Int,
    @b_2("g_hash_token")
    private val googleHashToken: String?,
    @b_2("h_hash_token")
    private val huaweiHashToken: String?
) {

    /**
     * This is a fixed value that callers cannot set.
     */
    @b_2("me")
    private val me = "android"

    @b_2("phone")
    private val phone = phone
}
