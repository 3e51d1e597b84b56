/*
 * Gson model for an SMS code reply with a numeric status, the code string, a success flag and a
 * message.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SmsCodeResponse {
    @SerializedName("status")
    val status: Int? = null

    @SerializedName("sms_code")
    val smsCode: String? = null

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("message")
    val message: String? = null

}
