package api.response

import oc.b_2

class SuccessResponse {

  /**
   * success is a nullable Boolean, and data is plain text, not an object.
   */
  @b_2("success")
  val success: Boolean? = null

  @b_2("data")
  val data: String? = null
}
