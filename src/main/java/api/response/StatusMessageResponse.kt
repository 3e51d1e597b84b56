/*
 * Reads a success Boolean and a data String; either is null when its key is absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

class StatusMessageResponse {

  @SerializedName("success")
  val success: Boolean? = null

  @SerializedName("data")
  val data: String? = null
}
