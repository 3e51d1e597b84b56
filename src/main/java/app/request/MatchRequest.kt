package app.request

import oc.b_2

/**
 * matchId is a String here, while MatchPushRequest uses a Long.
 */
class MatchRequest(
    @b_2("login") val login: String,
    @b_2("match_id") val matchId: String,
)
