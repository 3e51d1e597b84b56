/*
 * Sends a data string along with a captcha code and token, the platform and the language id. Gson
 * adds a type key that has a fixed value.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class TelCaptchaRequest(
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("data") private val data: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("capcha_code") private val captchaCode: String,
    @field:SerializedName("capcha_token") private val captchaToken: String
) {
    /**
     * Every instance sends "tel" here, because the initializer sets it and no constructor argument
     * can change it.
     */
    @field:SerializedName("type")
    private val type = "tel"
}
