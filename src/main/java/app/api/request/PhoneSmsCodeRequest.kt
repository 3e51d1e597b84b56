package app.api.request

import oc.b_2

class PhoneSmsCodeRequest(
    phone: String,
    smsCode: String,
    platform: String,
    @field:b_2("lang_id") private val langId: Int
) {
    @field:b_2("phone")
    private val phone: String
    @field:b_2("smscode")
    private val smsCode: String
    @field:b_2("platforma")
    private val platform: String

    /**
     * This is the only place phone, smsCode and platform are assigned; each private val is set
     * once.
     */
    init {
        this.phone = phone
        this.smsCode = smsCode
        this.platform = platform
    }
}
