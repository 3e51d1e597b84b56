/*
 * Gson request body for logging in: the password goes under passw and the credential under login,
 * with platform and language.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class LoginRequest(
        @SerializedName("passw")
        private val password: String,
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("login")
        private val credential: String,
        @SerializedName("lang_id")
        private val langId: Int
)
