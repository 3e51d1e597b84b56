/*
 * Like the email change body but with a single nullable code; session and platform are non-null
 * strings and the language is an Int.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class EmailConfirmRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("email_new") private val emailNew: String?,
    @SerializedName("code") private val code: String?,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String
)
