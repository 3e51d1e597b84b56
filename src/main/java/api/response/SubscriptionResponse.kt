package api.response

import oc.b_2

class SubscriptionResponse {

  @b_2("data")
  val data: SubscriptionStatus? = null

  /**
   * Both flags are nullable Booleans, so null stays distinct from false.
   */
  class SubscriptionStatus {

    @b_2("requested")
    val requested: Boolean? = null

    @b_2("subscribed")
    val subscribed: Boolean? = null
  }
}
