/*
 * Wraps one token string, which Gson serializes under the key capcha_token.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class CaptchaRequest(
    @SerializedName("capcha_token") private val captchaToken: String
)
