/*
 * Gson target whose data object reports two nullable flags, requested and subscribed, each null
 * when its key is absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

class SubscriptionResponse {

  @SerializedName("data")
  val data: SubscriptionStatus? = null

  class SubscriptionStatus {

    @SerializedName("requested")
    val requested: Boolean? = null

    @SerializedName("subscribed")
    val subscribed: Boolean? = null
  }
}
