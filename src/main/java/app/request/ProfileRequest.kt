package app.request

import oc.b_2

/**
 * The nullable fields are email, phone, balance, deviceUuid and phoneLast4; balance is a String,
 * not a number.
 */
class ProfileRequest(
    @b_2("type") val type: String,
    @b_2("login") val login: String,
    @b_2("fcm_token") val token: String,
    @b_2("email") val email: String?,
    @b_2("phone") val phone: String?,
    @b_2("balance") val balance: String?,
    @b_2("bundle_id") val bundleId: String,
    @b_2("platforma") val platform: String,
    @b_2("device_uuid") val deviceUuid: String?,
    @b_2("lang_id") val langId: Int,
    @b_2("app_v") val appVersion: String,
    @b_2("currency_id") val currencyId: Int,
    @b_2("phone_last4") val phoneLast4: String?,
)
