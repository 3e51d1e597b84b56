package app.api.request

import oc.b_2

class TelCaptchaRequest(
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("data") private val data: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("capcha_code") private val captchaCode: String,
    @field:b_2("capcha_token") private val captchaToken: String
) {
    /**
     * type is always "tel", as in TelDataRequest, and is not a constructor parameter.
     */
    @field:b_2("type")
    private val type = "tel"
}
