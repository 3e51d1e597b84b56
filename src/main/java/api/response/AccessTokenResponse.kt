/*
 * Gson target for a reply whose data object carries one access_token string.
 */
package api.response

import com.google.gson.annotations.SerializedName

class AccessTokenResponse {

  @SerializedName("data")
  val data: AccessTokenData? = null

  class AccessTokenData {

    @SerializedName("access_token")
    val accessToken: String? = null
  }
}
