/*
 * Gson target listing references that pair a type string with a match_id.
 */
package api.response

import com.google.gson.annotations.SerializedName

class MatchReferenceResponse {

  @SerializedName("data")
  val data: List<MatchReference>? = null

  class MatchReference {

    @SerializedName("type")
    val type: String? = null

    @SerializedName("match_id")
    val matchId: String? = null
  }
}
