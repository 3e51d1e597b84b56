/*
 * Shared Gson shape with a data block (code, tries) and an error block (message); open so
 * subclasses inherit both fields without adding any.
 */
package api.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

  @SerializedName("data")
  val data: ResponseData? = null

  @SerializedName("error")
  val error: ResponseError? = null

  class ResponseData {

    @SerializedName("code")
    val code: String? = null

    @SerializedName("tries")
    val tries: Int? = null
  }

  class ResponseError {

    @SerializedName("message")
    val message: String? = null
  }
}
