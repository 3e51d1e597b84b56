/*
 * Gson target for a reply whose data object carries a single code string.
 */
package api.response

import com.google.gson.annotations.SerializedName

class VerificationCodeResponse {

  @SerializedName("data")
  val data: VerificationCodeData? = null

  class VerificationCodeData {

    @SerializedName("code")
    val code: String? = null
  }
}
