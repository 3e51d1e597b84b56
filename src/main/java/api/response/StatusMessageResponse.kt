package api.response

import oc.b_2

/**
 * Same shape as SuccessResponse, with a nullable flag plus text data.
 */
class StatusMessageResponse {

  @b_2("success")
  val success: Boolean? = null

  @b_2("data")
  val data: String? = null
}
