package app.request

import oc.b_2

/**
 * Team names go under the keys "c1" and "c2"; matchId, champId and radarId are Long, while sportId
 * is Int.
 */
class MatchPushRequest(
    @b_2("type") val type: String,
    @b_2("login") val login: String,
    @b_2("sport_id") val sportId: Int,
    @b_2("match_id") val matchId: Long,
    @b_2("champ_id") val champId: Long,
    @b_2("push_link") val pushLink: String,
    @b_2("starts_at") val startsAt: Long,
    @b_2("match_name") val matchName: String,
    @b_2("champ_name") val champName: String,
    @b_2("sport_name") val sportName: String,
    @b_2("c1") val team1Name: String,
    @b_2("c2") val team2Name: String,
    @b_2("radar_id") val radarId: Long,
)
