package api.response

import oc.b_2

/**
 * Open, so plain responses inherit this shared data and error pair.
 */
open class BaseResponse {

  @b_2("data")
  val data: ResponseData? = null

  @b_2("error")
  val error: ResponseError? = null

  class ResponseData {

    @b_2("code")
    val code: String? = null

    @b_2("tries")
    val tries: Int? = null
  }

  class ResponseError {

    @b_2("message")
    val message: String? = null
  }
}
