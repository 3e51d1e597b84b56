package api.response

import oc.b_2

class PromoCodeResponse {

  @b_2("data")
  val data: PromoCodeData? = null

  /**
   * promocode is null when either the wrapper or the value is absent.
   */
  class PromoCodeData {

    @b_2("promocode")
    val promocode: String? = null
  }
}
