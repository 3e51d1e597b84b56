/*
 * Gson model reading message_id as a string into messageId.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class MessageIdResponse {
    @SerializedName("message_id")
    val messageId: String? = null

}
