package api.response

import oc.b_2

class MatchReferenceResponse {

  @b_2("data")
  val data: List<MatchReference>? = null

  /**
   * Both fields are nullable, so an entry may carry a type without a matchId.
   */
  class MatchReference {

    @b_2("type")
    val type: String? = null

    @b_2("match_id")
    val matchId: String? = null
  }
}
