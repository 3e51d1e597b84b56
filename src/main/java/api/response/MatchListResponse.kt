package api.response

import oc.b_2

class MatchListResponse {

  @b_2("data")
  val data: List<MatchSchedule>? = null

  class MatchSchedule {

    @b_2("id")
    val id: String? = null

    @b_2("img_path")
    val imgPath: String? = null

    /**
     * These times are Strings here, unlike the Long times in Banner2.
     */
    @b_2("ends_in")
    val endsIn: String? = null

    @b_2("starts_at")
    val startsAt: String? = null
  }
}
