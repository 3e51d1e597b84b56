/*
 * Same two fields as StatusMessageResponse: a success Boolean and a data String.
 */
package api.response

import com.google.gson.annotations.SerializedName

class SuccessResponse {

  @SerializedName("success")
  val success: Boolean? = null

  @SerializedName("data")
  val data: String? = null
}
