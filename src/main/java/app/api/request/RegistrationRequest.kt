/*
 * Collects registration data for a single JSON body that Gson serializes. The phone, platform,
 * message id and language id are required, and every other field is optional.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * code, email, isDev, pwd, promo, cash and the four fields after lang_id may each be null. Gson by
 * default leaves null fields out, so the body carries only the keys that have values. For example,
 * a request with only the required values set has just telnum, platforma, message_id and lang_id.
 */
class RegistrationRequest(
    @field:SerializedName("code") private val code: String?,
    @field:SerializedName("email") private val email: String?,
    @field:SerializedName("telnum") private val phone: String,
    @field:SerializedName("isDev") private val isDev: Int?,
    @field:SerializedName("pwd") private val password: String?,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("promo") private val promo: String?,
    @field:SerializedName("message_id") private val messageId: String,
    @field:SerializedName("cash") private val cash: Int?,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("zalvovikVersion") private val zalvovikVersion: String?,
    @field:SerializedName("birthdate") private val birthdate: String?,
    @field:SerializedName("offerAcceptedVersion") private val offerAcceptedVersion: String?,
    @field:SerializedName("pdAgreementAcceptedVersion") private val pdAgreementAcceptedVersion: String?
)
