/*
 * Verification body of code, phone and message id, with language and platform; it has no session
 * field.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PhoneVerifyRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("code") private val code: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("message_id") private val messageId: String
)
