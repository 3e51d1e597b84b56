/*
 * Gson target for a reply whose data object carries one promocode string.
 */
package api.response

import com.google.gson.annotations.SerializedName

class PromoCodeResponse {

  @SerializedName("data")
  val data: PromoCodeData? = null

  class PromoCodeData {

    @SerializedName("promocode")
    val promocode: String? = null
  }
}
