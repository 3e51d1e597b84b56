/*
 * Gson target for a list of events under the data key: each OddsEvent holds event metadata, team
 * names, live and state strings, and a nested list of OddsMarket entries. Most Kotlin property
 * names differ from their short JSON keys, so the SerializedName value, not the property name,
 * decides which key fills each field.
 */
package api.response

import com.google.gson.annotations.SerializedName

class OddsListResponse {

  @SerializedName("data")
  val result: List<OddsEvent>? = null

  class OddsEvent {

    @SerializedName("id")
    val id: String? = null

    /**
     * score and setsScore arrive as plain Strings and are not parsed here.
     */
    @SerializedName("sc")
    val score: String? = null

    @SerializedName("cc")
    val champComment: String? = null

    @SerializedName("mc")
    val matchTime: String? = null

    @SerializedName("scd")
    val setsScore: String? = null

    @SerializedName("ccc")
    val champComment2: String? = null

    /**
     * The JSON key weight fills startTime, a Long, unlike datetime, which is read from starts_t as
     * a String.
     */
    @SerializedName("weight")
    val startTime: Long? = null

    @SerializedName("name")
    val detailsHeader: String? = null

    @SerializedName("sport_id")
    val sportId: Int? = null

    @SerializedName("champ_id")
    val champId: String? = null

    @SerializedName("rid")
    val leagueId: String? = null

    @SerializedName("sport_name")
    val sportName: String? = null

    @SerializedName("champ_name")
    val champName: String? = null

    @SerializedName("c1")
    val team1: String? = null

    @SerializedName("c2")
    val team2: String? = null

    /**
     * timerElapsed ("is_live") is a String rather than a Boolean, so checks must compare text.
     */
    @SerializedName("is_live")
    val timerElapsed: String? = null

    @SerializedName("starts_t")
    val datetime: String? = null

    @SerializedName("ms")
    val matchState: String? = null

    /**
     * max is the only Float in this file; the other numeric fields are Long or Int.
     */
    @SerializedName("max")
    val max: Float? = null

    @SerializedName("specVal")
    val hasSpec: String? = null

    @SerializedName("b")
    val partnerFlag: Long? = null

    @SerializedName("odds")
    val odds: List<OddsMarket>? = null
  }

  /**
   * Every market field, including the ids and maxOutcomeWin, is a String, so any numeric use needs
   * parsing, as with k.
   */
  class OddsMarket {

    @SerializedName("apid")
    val marketTypeId: String? = null

    /**
     * The odd (k) arrives as a String and needs parsing before any arithmetic.
     */
    @SerializedName("v")
    val k: String? = null

    @SerializedName("n")
    val market: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("ma")
    val maxOutcomeWin: String? = null

    @SerializedName("i")
    val marketParam: String? = null

    @SerializedName("mg_id")
    val marketTypeGroupId: String? = null

    @SerializedName("sh")
    val marketShortName: String? = null

    @SerializedName("p")
    val typeTag: String? = null
  }
}
