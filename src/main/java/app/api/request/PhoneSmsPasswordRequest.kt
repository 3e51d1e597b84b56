package app.api.request

import oc.b_2

/**
 * password and repeatPassword are separate fields; nothing in this class compares them.
 */
class PhoneSmsPasswordRequest(
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("phone") private val phone: String,
    @field:b_2("smscode") private val smsCode: String,
    @field:b_2("pass") private val password: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("passre") private val repeatPassword: String
)
