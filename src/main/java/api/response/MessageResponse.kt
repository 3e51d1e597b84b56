/*
 * Gson target for a reply whose data object holds one message_id.
 */
package api.response

import com.google.gson.annotations.SerializedName

class MessageResponse {

  @SerializedName("data")
  val data: MessageData? = null

  class MessageData {

    @SerializedName("message_id")
    val messageId: String? = null
  }
}
