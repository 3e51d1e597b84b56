package api.response

import oc.b_2

class AccessTokenResponse {

  @b_2("data")
  val data: AccessTokenData? = null

  /**
   * accessToken is null when either the data wrapper or the token itself is absent.
   */
  class AccessTokenData {

    @b_2("access_token")
    val accessToken: String? = null
  }
}
