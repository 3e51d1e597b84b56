/*
 * Reset body that pairs a code and a message id with the phone number, sent as telnum, and the new
 * password; every value is required and none is nullable.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PasswordResetRequest(
    @SerializedName("code") private val code: String,
    @SerializedName("telnum") private val phone: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("message_id") private val messageId: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("new_password") private val newPassword: String
)
