package api.response

import oc.b_2

class MessageResponse {

  @b_2("data")
  val data: MessageData? = null

  /**
   * messageId is null when either the wrapper or the id is missing.
   */
  class MessageData {

    @b_2("message_id")
    val messageId: String? = null
  }
}
