package app.api.request

import oc.b_2

/**
 * Five fields are required: code, phone, platform, messageId and langId; the other nine may be
 * null. phone is annotated "telnum", password "pwd".
 */
class RegistrationRequest(
    @field:b_2("code") private val code: String?,
    @field:b_2("email") private val email: String?,
    @field:b_2("telnum") private val phone: String,
    @field:b_2("isDev") private val isDev: Int?,
    @field:b_2("pwd") private val password: String?,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("promo") private val promo: String?,
    @field:b_2("message_id") private val messageId: String,
    @field:b_2("cash") private val cash: Int?,
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("zalvovikVersion") private val zalvovikVersion: String?,
    @field:b_2("birthdate") private val birthdate: String?,
    @field:b_2("offerAcceptedVersion") private val offerAcceptedVersion: String?,
    @field:b_2("pdAgreementAcceptedVersion") private val pdAgreementAcceptedVersion: String?
)
