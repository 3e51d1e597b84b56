/*
 * Gson target for match schedules, each with an id, an image path, and start and end values kept
 * as raw Strings.
 */
package api.response

import com.google.gson.annotations.SerializedName

class MatchListResponse {

  @SerializedName("data")
  val data: List<MatchSchedule>? = null

  class MatchSchedule {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("img_path")
    val imgPath: String? = null

    @SerializedName("ends_in")
    val endsIn: String? = null

    @SerializedName("starts_at")
    val startsAt: String? = null
  }
}
