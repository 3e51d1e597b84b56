package api.response

import oc.b_2

class OddsListResponse {

  @b_2("data")
  val data: List<OddsEvent>? = null

  class OddsEvent {

    @b_2("id")
    val id: String? = null

    @b_2("sc")
    val sc: String? = null

    @b_2("cc")
    val cc: String? = null

    @b_2("mc")
    val mc: String? = null

    @b_2("scd")
    val scd: String? = null

    @b_2("ccc")
    val ccc: String? = null

    @b_2("weight")
    val weight: Long? = null

    @b_2("name")
    val name: String? = null

    @b_2("sport_id")
    val sportId: Int? = null

    @b_2("champ_id")
    val champId: String? = null

    @b_2("rid")
    val rid: String? = null

    @b_2("sport_name")
    val sportName: String? = null

    @b_2("champ_name")
    val champName: String? = null

    @b_2("c1")
    val c1: String? = null

    @b_2("c2")
    val c2: String? = null

    /**
     * isLive is a String rather than a Boolean, so checks must compare text.
     */
    @b_2("is_live")
    val isLive: String? = null

    @b_2("starts_t")
    val startsT: String? = null

    @b_2("ms")
    val ms: String? = null

    /**
     * max is the only Float here, and most other numeric-looking fields are Strings.
     */
    @b_2("max")
    val max: Float? = null

    @b_2("specVal")
    val specVal: String? = null

    /**
     * The property name and the annotation value differ, so renaming one leaves the other
     * unchanged.
     */
    @b_2("b")
    val extraWeight: Long? = null

    @b_2("odds")
    val odds: List<OddsMarket>? = null
  }

  class OddsMarket {

    @b_2("apid")
    val apid: String? = null

    /**
     * Value, limit and price arrive as Strings and need parsing before any arithmetic.
     */
    @b_2("v")
    val value: String? = null

    @b_2("n")
    val name: String? = null

    @b_2("id")
    val id: String? = null

    @b_2("ma")
    val maxAmount: String? = null

    @b_2("i")
    val index: String? = null

    @b_2("mg_id")
    val mgId: String? = null

    @b_2("sh")
    val shortLabel: String? = null

    @b_2("p")
    val price: String? = null
  }
}
