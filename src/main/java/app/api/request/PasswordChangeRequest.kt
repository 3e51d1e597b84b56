/*
 * Password change body; the old password is sent under passwr and the new one under new_passw,
 * alongside the session, platform and language.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PasswordChangeRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("passwr") private val oldPassword: String,
    @SerializedName("new_passw") private val newPassword: String
)
