/*
 * Serializes a phone number, SMS code, password and repeated password, together with the platform
 * and language id, into a JSON body keyed by the annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PhoneSmsPasswordRequest(
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("smscode") private val smsCode: String,
    @field:SerializedName("pass") private val password: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("passre") private val repeatPassword: String
)
