package api.response

import oc.b_2

class VerificationCodeResponse {

  @b_2("data")
  val data: VerificationCodeData? = null

  class VerificationCodeData {

    /**
     * The code is held as a String rather than a number.
     */
    @b_2("code")
    val code: String? = null
  }
}
