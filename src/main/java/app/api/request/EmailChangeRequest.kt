/*
 * Email change body in which the new address and both codes are nullable, so a caller can leave
 * any of them empty, while language, session and platform are required.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class EmailChangeRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("email_new") private val emailNew: String?,
    @SerializedName("code_old") private val codeOld: String?,
    @SerializedName("code_new") private val codeNew: String?,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String
)
