package api.response

import oc.b_2

class OddsListResponse {

  @b_2("data")
  val result: List<OddsEvent>? = null

  class OddsEvent {

    @b_2("id")
    val id: String? = null

    @b_2("sc")
    val score: String? = null

    @b_2("cc")
    val champComment: String? = null

    @b_2("mc")
    val matchTime: String? = null

    @b_2("scd")
    val setsScore: String? = null

    @b_2("ccc")
    val champComment2: String? = null

    @b_2("weight")
    val startTime: Long? = null

    @b_2("name")
    val detailsHeader: String? = null

    @b_2("sport_id")
    val sportId: Int? = null

    @b_2("champ_id")
    val champId: String? = null

    @b_2("rid")
    val leagueId: String? = null

    @b_2("sport_name")
    val sportName: String? = null

    @b_2("champ_name")
    val champName: String? = null

    @b_2("c1")
    val team1: String? = null

    @b_2("c2")
    val team2: String? = null

    /**
     * timerElapsed ("is_live") is a String rather than a Boolean, so checks must compare text.
     */
    @b_2("is_live")
    val timerElapsed: String? = null

    @b_2("starts_t")
    val datetime: String? = null

    @b_2("ms")
    val matchState: String? = null

    /**
     * max is the only Float here, and most other numeric-looking fields are Strings.
     */
    @b_2("max")
    val max: Float? = null

    @b_2("specVal")
    val hasSpec: String? = null

    /**
     * The property name and the annotation value differ, so renaming one leaves the other
     * unchanged.
     */
    @b_2("b")
    val partnerFlag: Long? = null

    @b_2("odds")
    val odds: List<OddsMarket>? = null
  }

  class OddsMarket {

    @b_2("apid")
    val marketTypeId: String? = null

    /**
     * The odd (k) arrives as a String and needs parsing before any arithmetic.
     */
    @b_2("v")
    val k: String? = null

    @b_2("n")
    val market: String? = null

    @b_2("id")
    val id: String? = null

    @b_2("ma")
    val maxOutcomeWin: String? = null

    @b_2("i")
    val marketParam: String? = null

    @b_2("mg_id")
    val marketTypeGroupId: String? = null

    @b_2("sh")
    val marketShortName: String? = null

    @b_2("p")
    val typeTag: String? = null
  }
}
