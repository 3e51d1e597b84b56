/*
 * Sends a phone number, an SMS code, a platform and a language id as a JSON body. Three of these
 * come in as plain constructor parameters and are stored in annotated fields.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PhoneSmsCodeRequest(
    phone: String,
    smsCode: String,
    platform: String,
    @field:SerializedName("lang_id") private val langId: Int
) {
    @field:SerializedName("phone")
    private val phone: String
    @field:SerializedName("smscode")
    private val smsCode: String
    @field:SerializedName("platforma")
    private val platform: String

    /**
     * Copies the plain phone, smsCode and platform parameters into their annotated fields, so Gson
     * writes them as phone, smscode and platforma.
     */
    init {
        this.phone = phone
        this.smsCode = smsCode
        this.platform = platform
    }
}
